/*
 * Callback that receives the tapped row's position and its employee fields.
 */
package com.gardevio.quickhrmobileapp.supervisor;

import android.view.View;

public interface Supervisor_Onclick {


    public  void onClick(View itemView,int pos,String eid,String emppicture,String empname,String empid,String info);
}
