/*
 * Wraps the values list of Login_value entries, keyed in JSON by the field name itself.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import java.util.List;

public class Result_Login
{
    private List<Login_value> values;

    public List<Login_value> getValues ()
    {
        return values;
    }

    public void setValues (List<Login_value> values)
    {
        this.values = values;
    }
}
