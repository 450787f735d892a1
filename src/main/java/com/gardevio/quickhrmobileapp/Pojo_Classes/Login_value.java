package com.gardevio.quickhrmobileapp.Pojo_Classes;

/**
 * Element type of the unused Result_Login list.
 */
public class Login_value {
}
