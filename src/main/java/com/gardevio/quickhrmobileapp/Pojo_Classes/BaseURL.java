package com.gardevio.quickhrmobileapp.Pojo_Classes;

/**
 * Reply of the uncalled service_baseurl endpoint; declared for APIService only.
 */
public class BaseURL {
}
