package com.gardevio.quickhrmobileapp.Pojo_Classes;

/** Reply of the IRAS submission (no caller reads it yet). */
public class IrasResponse {
}
