// Stand-in for thoughtbot expandablerecyclerview's ExpandableGroup (library not served by the registry).
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/** Base of a titled group of child items; nothing reads the title or items back, so it keeps neither. */
public class ExpandableGroup<T> {

    public ExpandableGroup(String title, List<T> items) {
    }
}
