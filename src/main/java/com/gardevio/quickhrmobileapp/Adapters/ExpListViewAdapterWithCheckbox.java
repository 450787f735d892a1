/*
 * Adapter for a three-section expandable checklist whose group rows and child rows each carry a
 * checkbox. Group position 0 maps to departments, 1 to projects and 2 to groups. Checking a group
 * or a child adds the numeric ids to the matching static list, and unchecking removes them. After
 * each such change the three lists are re-joined into comma-separated strings and sent to the
 * popup listener. Check states live in two maps keyed by group position, which the view methods
 * read when they rebind rows. The checked field must be set before calling cehckGroup,
 * selectAllgroup or clearAllgroups, because they branch on it.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Sup_Department;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Sup_Group;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Sup_Project;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.Supervisor_popup_listner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpListViewAdapterWithCheckbox extends BaseExpandableListAdapter {
    private Context mContext;
    private ArrayList<String> mListDataGroup;
    private HashMap<String, List<String>> mListDataChild;
    /**
     * Per group position, one flag per child in child order. The array is created at the group's
     * first child draw, or replaced wholesale by the bulk methods.
     */
    private HashMap<Integer,boolean[]> mChildCheckStates;
    /**
     * Per group position, an array as long as the group count, of which only the slot at that same
     * position is read or written. For example, group 1 with 3 groups stores a length-3 array and
     * only uses slot 1.
     */
    private HashMap<Integer,boolean[]> mgroupCheckStates;
    int mGroupPosition;
    int mChildPosition;
    private GroupViewHolder groupViewHolder;
    private ChildViewHolder childViewHolder;
    private String groupText;
    private String childText;
    public View baseview;
    String click_value="hide";
    /**
     * Shared mode flag read by cehckGroup, clearAllgroups and selectAllgroup. Callers set it just
     * before each call: the group listener sets it from isChecked, clearAll sets false and
     * selectallgroupsandchild sets true.
     */
    boolean checked;
    /**
     * Static, so these id lists are shared by every adapter instance and keep their contents when
     * a new adapter is built. Entries are decimal strings produced by Integer.parseInt and then
     * concatenated back into a string.
     */
    public static List<String> projectslist=new ArrayList<>();
    public static List<String> departmentslist=new ArrayList<>();
    public static List<String> grouplist=new ArrayList<>();
    ArrayList<Sup_Department> sup_departmentslist;
    ArrayList<Sup_Project> sup_projectslist;
    ArrayList<Sup_Group> sup_groupList;
    /**
     * Comma-joined snapshots of the static lists, recomputed after list edits and passed as a
     * triple to popup_listner.onClick.
     */
    String projects_allIds="";
    Sup_Department sup_department;
    Sup_Project sup_project;
    Sup_Group sup_group;
    int int_id;
    String departments_id="";
    String groups_ids="";
    String item_id;
    /**
     * Receives every selection change as (projects, departments, groups) id strings, in that
     * argument order.
     */
    Supervisor_popup_listner popup_listner;

    public ExpListViewAdapterWithCheckbox(Context mContext, ArrayList<String> listDataGroup, HashMap<String, List<String>> listDataChild,Supervisor_popup_listner popup_listner
    ,ArrayList<Sup_Department> sup_departmentslist,ArrayList<Sup_Project> sup_projectslist,ArrayList<Sup_Group> sup_groupList) {
        this.mContext = mContext;
        this.mListDataGroup = listDataGroup;
        this.mListDataChild = listDataChild;
        this.sup_departmentslist=sup_departmentslist;
        this.sup_projectslist=sup_projectslist;
        this.sup_groupList=sup_groupList;
        this.popup_listner =popup_listner;
        // Both maps start empty and are filled lazily the first time a row of a group is drawn, so
        // state exists only for groups already shown or touched by a bulk method.
        mChildCheckStates = new HashMap<Integer,boolean[]>();
        mgroupCheckStates = new HashMap<Integer,boolean[]>();
    }



    /**
     * Counts the true flags in the group's child array, so [true, false, true] gives 2. A group
     * whose children were never drawn has no array and yields 0.
     */
    public int getNumberOfCheckedItemsInGroup(int groupPosition){
        boolean[] checkedState = mChildCheckStates.get(groupPosition);
        int totalChecked = 0;
        if(checkedState!=null){
            for(int i=0;i<checkedState.length;i++){
                if(checkedState[i]) totalChecked++;
            }
        }
        return totalChecked;
    }


    @Override
    public int getGroupCount() {
        return this.mListDataGroup.size();
    }

    @Override
    public String getGroup(int i) {
        return this.mListDataGroup.get(i);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions, which fits hasStableIds returning false.
        return i;
    }


    @Override
    public View getGroupView(final int mGroupPosition, boolean isExpanded, View baseview, ViewGroup parent) {
        this.baseview = baseview;
        groupText = (String) getGroup(mGroupPosition);
        groupViewHolder = new GroupViewHolder();
        if (baseview == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            baseview = inflater.inflate(R.layout.list_group, null);
            groupViewHolder.mGroupText = baseview.findViewById(R.id.lblListHeader);
            baseview.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) baseview.getTag();
        }
        // Looked up on every bind, including recycled views, because the holder is only tagged
        // when the view is inflated.
        groupViewHolder.pCheckBox =  baseview.findViewById(R.id.filter_select_all);
        ImageView img_down = (ImageView) baseview.findViewById(R.id.img_down);
        if (isExpanded) {
        img_down.setImageResource(R.drawable.arrow_down);
        }
        else {
            img_down.setImageResource(R.drawable.arrow_up);
        }
        groupViewHolder.mGroupText.setText(groupText);
        // Detaching the old listener first stops setChecked below from firing a listener bound to
        // another position and editing the id lists during a plain redraw.
        groupViewHolder.pCheckBox.setOnCheckedChangeListener(null);

        // Reads slot mGroupPosition of this group's array. A missing entry means the group has no
        // stored state yet, so a fresh all-false array is stored and the box shows unchecked.
        if(mgroupCheckStates.containsKey(mGroupPosition)){
            boolean[] getChecked = mgroupCheckStates.get(mGroupPosition);
            groupViewHolder.pCheckBox.setChecked(getChecked[mGroupPosition]);
        }
        else{
            boolean[] getChecked =  new boolean[getGroupCount()] ;
            mgroupCheckStates.put(mGroupPosition,getChecked);
            groupViewHolder.pCheckBox.setChecked(false);

        }
        // The anonymous listener captures the final parameter mGroupPosition, so each bind ties
        // the checkbox to the position it was drawn for.
        groupViewHolder.pCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the group appends every id of its source list that is not yet in the
                // shared list; unchecking resets the child states and removes those ids.
                mgroupCheckStates.get(mGroupPosition)[mGroupPosition] = isChecked;
                if(isChecked) {

                   checked = true;
                   // Child flags are reset before the lists change. The resulting
                   // notifyDataSetChanged rebind clears child listeners before calling setChecked,
                   // so the redraw does not add or remove ids child by child.
                   cehckGroup(mGroupPosition);

                    if(mGroupPosition==0){
                        sup_department=new Sup_Department();
                        for (int i=0;i<sup_departmentslist.size();i++){
                            sup_department.setSelected(true);
                            String id=sup_departmentslist.get(i).getId();
                            // Integer.parseInt throws NumberFormatException on a non-numeric id.
                            // Parsing and concatenating again turns an id like "007" into "7".
                            int_id=Integer.parseInt(id);
                            // The contains check skips ids already present. If departmentslist
                            // holds ["5"] and the source ids are "12" and "5", the list becomes
                            // ["5", "12"] and departments_id becomes "5,12".
                            if(!departmentslist.contains(""+int_id)) departmentslist.add(""+int_id);
                            {
                                departments_id = TextUtils.join(",", departmentslist);
                            }
                        }
                    }

                    if(mGroupPosition==1){
                        sup_project=new Sup_Project();
                        for (int i=0;i<sup_projectslist.size();i++){
                            sup_project.setSelected(true);
                            String id=sup_projectslist.get(i).getId();
                            int_id=Integer.parseInt(id);
                            if(!projectslist.contains(""+int_id)) projectslist.add(""+int_id);
                            {
                                projects_allIds = TextUtils.join(",", projectslist);
                            }
                        }
                    }
                    if(mGroupPosition==2){
                        sup_group=new Sup_Group();
                        for (int i=0;i<sup_groupList.size();i++){
                            String id=sup_groupList.get(i).getId();
                            int_id=Integer.parseInt(id);
                            if(!grouplist.contains(""+int_id)) grouplist.add(""+int_id);
                            {
                                groups_ids = TextUtils.join(",", grouplist);
                            }
                        }
                    }

                    // All three strings are sent even though only one section changed, so the
                    // listener always sees the full current selection.
                    popup_listner.onClick(projects_allIds,  departments_id,groups_ids);
                }
                else {
                    checked = false;
                    cehckGroup(mGroupPosition);
                    if(mGroupPosition==0){
                        for (int i=0;i<sup_departmentslist.size();i++){
                            // List.remove(Object) drops only the first equal entry, matched
                            // against the same parse-and-concatenate form that was added.
                            departmentslist.remove(""+Integer.parseInt(sup_departmentslist.get(i).getId()));
                        }
                        departments_id = TextUtils.join(",", departmentslist);
                    }
                    if(mGroupPosition==1){
                        for (int i=0;i<sup_projectslist.size();i++){
                            projectslist.remove(""+Integer.parseInt(sup_projectslist.get(i).getId()));
                        }
                        projects_allIds = TextUtils.join(",", projectslist);
                    }
                    if(mGroupPosition==2){
                        for (int i=0;i<sup_groupList.size();i++){
                            grouplist.remove(""+Integer.parseInt(sup_groupList.get(i).getId()));
                        }
                        groups_ids = TextUtils.join(",", grouplist);
                    }
                    popup_listner.onClick(projects_allIds,  departments_id,groups_ids);
                }

            }
        });
        return baseview;
    }

    /**
     * Calls clearAllgroups once per group with checked false. The listener is therefore notified
     * once per group, and every group's row and child flags end up false.
     */
    public void clearAll(){
        for(int b=0;b<mListDataGroup.size();b++){
            checked =false;
            clearAllgroups(b);
        }
    }


    /**
     * Calls selectAllgroup once per group with checked true. Each call refills its own section's
     * list from the source list and sets that group's flags true.
     */
    public void selectallgroupsandchild(){
        for(int a=0;a<mListDataGroup.size();a++){
            checked =true;
            selectAllgroup(a);
        }
    }


    @Override
    public int getChildrenCount(int i) {
        // Children are looked up by the group's title string, so every entry of mListDataGroup
        // must be a key in mListDataChild. Otherwise get returns null and size() throws.
        return this.mListDataChild.get(this.mListDataGroup.get(i)).size();
    }

    @Override
    public String getChild(int i, int i1) {
        return this.mListDataChild.get(this.mListDataGroup.get(i)).get(i1);
    }

    @Override
    public long getChildId(int i, int i1) {
        // Position within the group. It is unique only together with the group position.
        return i1;
    }

    @Override
    public View getChildView(final int mGroupPosition, final int mChildPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        childText = (String) getChild(mGroupPosition, mChildPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.mChildText = (TextView) convertView.findViewById(R.id.expandedListItem);
            childViewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.item_check_box);
            // The holder is stored under a keyed tag, which uses the layout resource id as the
            // key, so the view's plain tag stays free. The read below must use the same key.
            convertView.setTag(R.layout.list_item, childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag(R.layout.list_item);
        }
        // child text has the form "<name>_<id>"
        String array[] = childText.split("_");
        String word= array[0];
        childViewHolder.mChildText.setText(word);
        childViewHolder.mCheckBox.setOnCheckedChangeListener(null);
        if(mChildCheckStates.containsKey(mGroupPosition)){
            boolean getChecked[] = mChildCheckStates.get(mGroupPosition);
            // The array length is fixed when first created, so it assumes the group's child count
            // has not grown since. A larger mChildPosition would index past the end.
            childViewHolder.mCheckBox.setChecked(getChecked[mChildPosition]);
        }
        else{
            boolean getChecked[] = new boolean[getChildrenCount(mGroupPosition)];
            mChildCheckStates.put(mGroupPosition, getChecked);
            childViewHolder.mCheckBox.setChecked(false);

        }

        // Updates this child's flag first and then edits the id list of its section. Unlike the
        // group listener, it does not change the group checkbox state.
        childViewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    boolean[] getChecked = mChildCheckStates.get(mGroupPosition);
                    getChecked[mChildPosition] = isChecked;
                    mChildCheckStates.put(mGroupPosition, getChecked);



                    if(mGroupPosition==0){
                        String[] item_ids=getChild(mGroupPosition, mChildPosition).split("_");
                        // Takes the segment after the first underscore. "Sales_14" gives "14",
                        // then 14, then "14" in the list. Text without an underscore has no index
                        // 1 and throws ArrayIndexOutOfBoundsException.
                        item_id=item_ids[1];
                        int_id=Integer.parseInt(item_id);
                        // The child path appends directly, with no contains check, unlike the
                        // group path.
                        departmentslist.add(""+int_id);
                        {
                            departments_id = TextUtils.join(",", departmentslist);

                        }
                    }
                    if(mGroupPosition==1){
                        String[] item_ids=getChild(mGroupPosition, mChildPosition).split("_");
                        item_id=item_ids[1];
                        int_id=Integer.parseInt(item_id);
                        projectslist.add(""+int_id);
                        {
                            projects_allIds = TextUtils.join(",", projectslist);

                        }
                    }
                    if(mGroupPosition==2){
                        String[] item_ids=getChild(mGroupPosition, mChildPosition).split("_");
                        item_id=item_ids[1];
                        int_id=Integer.parseInt(item_id);
                        grouplist.add(""+int_id);
                        {
                            groups_ids = TextUtils.join(",", grouplist);
                        }
                    }



                    popup_listner.onClick(projects_allIds, departments_id,groups_ids);


                }
                else {
                    boolean[] getChecked = mChildCheckStates.get(mGroupPosition);
                    getChecked[mChildPosition] = isChecked;
                    mChildCheckStates.put(mGroupPosition, getChecked);

                    if(mGroupPosition==0){
                        String[] item_ids=getChild(mGroupPosition, mChildPosition).split("_");
                        item_id=item_ids[1];
                        int_id=Integer.parseInt(item_id);
                        // Removes the first entry equal to this child's normalized id, then
                        // re-joins the section string.
                        departmentslist.remove(""+int_id);
                        {
                            departments_id = TextUtils.join(",", departmentslist);

                        }
                    }
                    if(mGroupPosition==1){
                        String[] item_ids=getChild(mGroupPosition, mChildPosition).split("_");
                        item_id=item_ids[1];
                        int_id=Integer.parseInt(item_id);
                        projectslist.remove(""+int_id);
                        {
                            projects_allIds = TextUtils.join(",", projectslist);
                        }
                    }
                    if(mGroupPosition==2){
                        String[] item_ids=getChild(mGroupPosition, mChildPosition).split("_");
                        item_id=item_ids[1];
                        int_id=Integer.parseInt(item_id);
                        grouplist.remove(""+int_id);
                        {
                            groups_ids = TextUtils.join(",", grouplist);
                        }
                    }
                        // Called on uncheck as well, so the listener gets the reduced selection.
                        popup_listner.onClick(projects_allIds,  departments_id,groups_ids);

                }
            }
        });
        return convertView;

    }

    @Override
    public boolean hasStableIds() {
        // Returning false tells the list view that ids can change between data sets, consistent
        // with position-based ids.
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // The list view treats child rows as not selectable, so toggling happens through each
        // row's checkbox and its listener.
        return false;
    }

    /**
     * Holders cache the row's text view and checkbox so rebinding avoids repeated lookups of these
     * views.
     */
    public final class ChildViewHolder {
        TextView mChildText;
        CheckBox mCheckBox;
    }

    public final class GroupViewHolder {
        TextView mGroupText;
        AppCompatCheckBox pCheckBox;
    }


    /**
     * Bulk reset for one group. The list clearing at the top runs on every call, and the state
     * reset runs only when checked is false. With checked true the call just empties the three
     * lists.
     */
    public void clearAllgroups(int mGroupPosition) {
        // All three lists are emptied whatever the position, so clearing any one group drops the
        // selections of every section.
        departmentslist.clear();
        projectslist.clear();
        grouplist.clear();

        if(!checked){
            /**Group Code**/
            int numberOfgroups = getGroupCount();
            boolean[] getCheckedgroups = new boolean[numberOfgroups];
            for (int j = 0; j < numberOfgroups; j++) {
                getCheckedgroups[j] = checked;
            }

            // The lists were emptied above, so these removals find nothing. The join inside the
            // loop then sets the section string to "", provided the source list is not empty.
            if(mGroupPosition==0){
                sup_department=new Sup_Department();
                for (int i=0;i<sup_departmentslist.size();i++){
                    sup_department.setSelected(true);
                     String id=sup_departmentslist.get(i).getId();
                     int_id=Integer.parseInt(id);
                    departmentslist.remove(""+int_id);
                    {
                        departments_id = TextUtils.join(",", departmentslist);
                    }
                }
            }

            if(mGroupPosition==1){
                sup_project=new Sup_Project();
                for (int i=0;i<sup_projectslist.size();i++){
                    sup_project.setSelected(true);
                    String id=sup_projectslist.get(i).getId();
                    int_id=Integer.parseInt(id);
                    projectslist.remove(""+int_id);
                    {
                        projects_allIds = TextUtils.join(",", projectslist);
                    }
                }
            }
            if(mGroupPosition==2){
                sup_group=new Sup_Group();
                for (int i=0;i<sup_groupList.size();i++){
                    String id=sup_groupList.get(i).getId();
                    int_id=Integer.parseInt(id);
                    grouplist.remove(""+int_id);
                    {
                        groups_ids = TextUtils.join(",", grouplist);
                    }
                }
            }

            // One listener call per invocation, so a full clearAll reports as many times as there
            // are groups.
            popup_listner.onClick(projects_allIds,  departments_id,groups_ids);


            // Stores an all-false array, so this group's checkbox reads slot mGroupPosition as
            // unchecked on the next bind.
            mgroupCheckStates.put(mGroupPosition, getCheckedgroups);
            int numberOfChild = getChildrenCount(mGroupPosition);
            boolean[] getChecked = new boolean[numberOfChild];
            for (int i = 0; i < numberOfChild; i++) {
                getChecked[i] = checked;
            }

            mChildCheckStates.put(mGroupPosition, getChecked);
            // Redraws so group and child checkboxes pick up the new flags. Listeners are detached
            // during rebinding, so the redraw does not edit the lists.
            notifyDataSetChanged();
        }

    }



    /**
     * The shared id list of this group position is emptied on every call, so it holds only the
     * ids added here.
     */
    public void selectAllgroup(int mGroupPosition) {
        // Only the list for this position is emptied and refilled, so the result holds exactly the
        // source ids in source order.
        if(mGroupPosition==0) departmentslist.clear();
        if(mGroupPosition==1) projectslist.clear();
        if(mGroupPosition==2) grouplist.clear();

        if(checked){
            /**Group Code**/
            int numberOfgroups = getGroupCount();
            // Every slot is set true, so the group checkbox reads true at its own position.
            boolean[] getCheckedgroups = new boolean[numberOfgroups];
            for (int j = 0; j < numberOfgroups; j++) {
                getCheckedgroups[j] = checked;
            }

            if(mGroupPosition==0){
                sup_department=new Sup_Department();
                for (int i=0;i<sup_departmentslist.size();i++){
                    sup_department.setSelected(true);
                    String id=sup_departmentslist.get(i).getId();
                    int_id=Integer.parseInt(id);
                    // For sources with ids "3" and "8", the list becomes ["3", "8"] and
                    // departments_id becomes "3,8".
                    departmentslist.add(""+int_id);
                    {
                        departments_id = TextUtils.join(",", departmentslist);
                    }
                }
            }

            if(mGroupPosition==1){
                sup_project=new Sup_Project();
                for (int i=0;i<sup_projectslist.size();i++){
                    sup_project.setSelected(true);
                     String id=sup_projectslist.get(i).getId();
                     int_id=Integer.parseInt(id);
                    projectslist.add(""+int_id);
                    {
                        projects_allIds = TextUtils.join(",", projectslist);
                    }
                }
            }

            if(mGroupPosition==2){
                sup_group=new Sup_Group();
                for (int i=0;i<sup_groupList.size();i++){
                    String id=sup_groupList.get(i).getId();
                    int_id=Integer.parseInt(id);
                    grouplist.add(""+int_id);
                    {
                        groups_ids = TextUtils.join(",", grouplist);
                    }
                }
            }

            // Sends the refreshed strings after the section has been rebuilt.
            popup_listner.onClick(projects_allIds,  departments_id,groups_ids);

            mgroupCheckStates.put(mGroupPosition, getCheckedgroups);
            int numberOfChild = getChildrenCount(mGroupPosition);
            boolean[] getChecked = new boolean[numberOfChild];
            for (int i = 0; i < numberOfChild; i++) {
                getChecked[i] = checked;
            }
            mChildCheckStates.put(mGroupPosition, getChecked);
            notifyDataSetChanged();
        }

        else {
            int numberOfChild = getChildrenCount(mGroupPosition);
            boolean[] getChecked = new boolean[numberOfChild];
            for (int i = 0; i < numberOfChild; i++) {
                getChecked[i] = checked;
            }
            mChildCheckStates.put(mGroupPosition, getChecked);
        }

    }






    /**
     * Sets every child of the group to the value of the checked field and redraws the view.
     */
    public void cehckGroup(int mGroupPosition) {
        // Callers set the checked field beforehand. The group listener sets it true or false just
        // before calling here, so the children follow the group box.
        if(checked){

            int numberOfChild = getChildrenCount(mGroupPosition);
            boolean[] getChecked = new boolean[numberOfChild];
            for (int i = 0; i < numberOfChild; i++) {
                getChecked[i] = checked;
            }
            mChildCheckStates.put(mGroupPosition, getChecked);
            notifyDataSetChanged();
        }
        else {
            int numberOfChild = getChildrenCount(mGroupPosition);
            boolean[] getChecked = new boolean[numberOfChild];
            for (int i = 0; i < numberOfChild; i++) {
                getChecked[i] = checked;
            }
            mChildCheckStates.put(mGroupPosition, getChecked);
            notifyDataSetChanged();
        }

    }

}
