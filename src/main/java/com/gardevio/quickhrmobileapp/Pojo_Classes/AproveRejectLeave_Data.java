package com.gardevio.quickhrmobileapp.Pojo_Classes;

/**
 * One row of an approve/reject leave list; no member is read.
 */
public class AproveRejectLeave_Data {
}
