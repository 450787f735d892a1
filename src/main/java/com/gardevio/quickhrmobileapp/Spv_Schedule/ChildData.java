package com.gardevio.quickhrmobileapp.Spv_Schedule;

/**
 * One child row of a ParentData group.
 */
public class ChildData {
}
