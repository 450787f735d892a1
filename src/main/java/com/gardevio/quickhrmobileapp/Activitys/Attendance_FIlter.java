/*
 * Lets the user narrow an attendance list by clock state and by departments, projects and groups,
 * and keeps that choice in shared preferences. onCreate loads the employee's ids from the local
 * database. initView wires the buttons and restores the last saved filter, and clockDailyInfo then
 * posts a daily-info request whose response fills the name_id lists that buildTree turns into a
 * tree of tickable nodes. On Apply, getSelectedNodes rebuilds the comma-joined id fields from the
 * ticked nodes; these are saved under filterdata and sent again before the screen closes. The id
 * strings, the name lists and action are shared fields that all of these steps read or rewrite.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.ExpandList.MyNodeViewFactory;
import com.gardevio.quickhrmobileapp.FilterHeader;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Dailyinfo_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Dailyinfo_Department;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Dailyinfo_Group;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Dailyinfo_Project;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.GetDailyInfo_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Sup_Department;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Sup_Group;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Sup_Project;
import com.gardevio.quickhrmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Attendance_FIlter extends AppCompatActivity {
    TextView btn_clockin, btn_clockout,clear_all,cancel;
    SharedPreferences.Editor editor;
    private View root_view;
    private ViewGroup viewGroup;
    private TreeNode root;
    TextView apply;
    private TreeView treeView;
    /**
     * action holds either clockin or notclockin once initView has run; it is sent in every request
     * and saved under FilterAction on Apply.
     */
    String action,sup_status;
    /**
     * deptlist, projectlist and groupslist hold tree child labels of the form name_id; buildTree
     * reads them and getSelectedNodes splits them back apart.
     */
    ArrayList<String> deptlist = new ArrayList<>();
    /**
     * The three header labels in the order they appear in the tree; buildTree and getSelectedNodes
     * compare node values against the same string resources to tell the branches apart.
     */
    ArrayList<String> Titlenames = new ArrayList<>();
    ArrayList<String> projectlist = new ArrayList<>();
    ArrayList<String> groupslist = new ArrayList<>();
    HashMap<String, List<String>> listDataChild;
    List<FilterHeader> listDataHeader;

    ArrayList<Dailyinfo_Project> dailyinfo_projects;
    ArrayList<Dailyinfo_Department> dailyinfo_departments;
    ArrayList<Dailyinfo_Group> dailyinfo_groups;
    ArrayList<Sup_Department> sup_departments;
    ArrayList<Dailyinfo_Datum> dailyinfo_data;
    ArrayList<Sup_Project> sup_projects;
    ArrayList<Sup_Group> sup_groups;
    String os = "Android";
    DatabaseHandler db;
    /**
     * load_count stays "0" and search_key stays empty; both are passed unchanged in the request.
     */
    String actual_date, latitude, longitude,ipType, emp_name, employId,load_count = "0",search_key="";
    /**
     * The three id fields hold comma-separated ids. initView restores them from filterdata,
     * getSelectedNodes rebuilds them, and every request sends them.
     */
    String authKey, employCode, email, on_date,projects_allIds ="",departments_id="",groups_ids ="";
    String companyId, employAdmin, employ_Details, employPassword;
    ObjectAnimator animation;
    ProgressBar progressBar;
    RelativeLayout progress_circle;
    ArrayList<Sup_Department> listofdeptnames = new ArrayList<>();
    ArrayList<Sup_Project> listofprojnames = new ArrayList<>();
    ArrayList<Object> objectArrayList = new ArrayList<>();
    ArrayList<Sup_Group> listofgroupnames =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance__f_ilter);
        db = new DatabaseHandler(this);
        // The map is read by key from the local database; a missing key gives null for that field,
        // and that null goes into the request.
        HashMap<String, String> map = db.getempdetails();
        Log.d("empdetails", "" + map);
        email = map.get("empemail");
        employId = map.get("empid");
        companyId = map.get("cmpid");
        authKey = map.get("cmpauth");
        progress_circle =(RelativeLayout)findViewById(R.id.progress_circle);
        // initView must run before the first request because it sets action and restores the saved
        // ids that gettingEmployDetails sends.
        initView();
        gettingEmployDetails();
    }
    private void setLightStatusBar(View view) {

        // The light status bar flag and setStatusBarColor need API 23 (M) or later; older devices
        // keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().setStatusBarColor(Color.WHITE);
            view.setSystemUiVisibility(flags);
        }
    }
    private void initView() {
        action =getIntent().getStringExtra("Action");
        Titlenames.add(getResources().getString(R.string.departments));
        Titlenames.add(getResources().getString(R.string.project));
        Titlenames.add(getResources().getString(R.string.groups));
        btn_clockin = (TextView)findViewById(R.id.btn_clockin);
        apply = (TextView)findViewById(R.id.apply);
        clear_all =(TextView)findViewById(R.id.clear_all);

        // Empties the label lists and unticks the tree. The id fields and the saved filter are
        // left as they are until Apply recomputes them from the (now empty) selection.
        clear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) 
            {
                objectArrayList.clear();
                groupslist.clear();
                deptlist.clear();
                projectlist.clear();
                if (treeView != null) {
                    treeView.deselectAll();
                }
            }
        });
        cancel =(TextView)findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_clockout = (TextView)findViewById(R.id.btn_clockout);
        // The two clock buttons act as a toggle pair: the pressed one gets the filled style, the
        // other gets the outline style, and action records the choice. Nothing is sent until
        // Apply.
        btn_clockin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_clockin.setTextColor(Color.WHITE);
                btn_clockin.setBackground(getResources().getDrawable(R.drawable.buttton_shape_attendance));
                btn_clockout.setTextColor(Color.BLACK);
                btn_clockout.setBackground(getResources().getDrawable(R.drawable.button_hape_attendance_clockout));
                action="clockin";

            }
        });
        btn_clockout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_clockout.setTextColor(Color.WHITE);
                btn_clockout.setBackground(getResources().getDrawable(R.drawable.buttton_shape_attendance));
                btn_clockin.setTextColor(Color.BLACK);
                btn_clockin.setBackground(getResources().getDrawable(R.drawable.button_hape_attendance_clockout));
                action="notclockin";
            }
        });
        btn_clockin.setTextColor(Color.WHITE);
        // The launching intent must carry the Action extra, because its value is dereferenced
        // here; any value other than clockin (ignoring case) selects notclockin.
        if(action.equalsIgnoreCase("clockin")){
            btn_clockin.setTextColor(Color.WHITE);
            btn_clockin.setBackground(getResources().getDrawable(R.drawable.buttton_shape_attendance));
            btn_clockout.setTextColor(Color.BLACK);
            btn_clockout.setBackground(getResources().getDrawable(R.drawable.button_hape_attendance_clockout));
            action="clockin";
        }
        else{
            btn_clockout.setTextColor(Color.WHITE);
            btn_clockout.setBackground(getResources().getDrawable(R.drawable.buttton_shape_attendance));
            btn_clockin.setTextColor(Color.BLACK);
            btn_clockin.setBackground(getResources().getDrawable(R.drawable.button_hape_attendance_clockout));
            action="notclockin";
        }
        viewGroup= (RelativeLayout) findViewById(R.id.container);
        setLightStatusBar(viewGroup);
        apply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The clock state is written with commit, which is synchronous, so it is stored
                // before the ids are gathered.
                SharedPreferences sharedPreferences = getSharedPreferences("FilterAction", Context.MODE_PRIVATE);
                 SharedPreferences.Editor editor = sharedPreferences.edit();
                 editor.putString("action",action);
                 editor.commit();
                // Overwrites the three id fields from the ticked nodes; the returned string is not
                // used.
                getSelectedNodes();
                // Strips one trailing comma, so "12,15," becomes "12,15"; an empty string stays
                // empty.
                projects_allIds = projects_allIds.replaceAll(",$","");
                departments_id = departments_id.replaceAll(",$","");
                groups_ids = groups_ids.replaceAll(",$","");
                SharedPreferences sharedPreferences1 = getSharedPreferences("filterdata", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                editor1.putString("projects",projects_allIds);
                editor1.putString("departments",departments_id);
                editor1.putString("groups",groups_ids);
                editor1.apply();
               // Resends the request with the new filter. The call is enqueued, so finish runs at
               // once and does not wait for the response.
               clockDailyInfo();
                finish();
            }
        });

        // Restores the last applied filter; each value is empty when nothing has been saved, which
        // means no filter on that category.
        SharedPreferences sharedPreferences1 = getSharedPreferences("filterdata", Context.MODE_PRIVATE);
        projects_allIds = sharedPreferences1.getString("projects","");
        departments_id = sharedPreferences1.getString("departments","");
        groups_ids = sharedPreferences1.getString("groups","");

    }

    public void gettingEmployDetails() {
        try {
            SharedPreferences sharedPreferences12 = getSharedPreferences("AttendanceDate", Context.MODE_PRIVATE);
           // The day to query comes from the AttendanceDate preferences and defaults to an empty
           // string when none is stored.
           on_date = sharedPreferences12.getString("Date", "");
           clockDailyInfo();
        } catch (Exception e) {
            e.printStackTrace();
           Toast.makeText(this, "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

    public void  clockDailyInfo() {
        // Clears the lists left by a previous response before asking again; on the first call
        // dailyinfo_data is still null, so nothing is cleared.
        if (dailyinfo_data !=null){
            dailyinfo_data.clear();
            dailyinfo_projects.clear();
            dailyinfo_departments.clear();
            dailyinfo_groups.clear();
            objectArrayList.clear();
            listofdeptnames.clear();
            listofprojnames.clear();
            groupslist.clear();
            deptlist.clear();
            projectlist.clear();
        }
        // When actual_date is set, it is converted from dd/MM/yyyy to yyyy-MM-dd. If parsing
        // fails, on_date keeps its earlier value.
        if (actual_date != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            try {
                Date date = dateFormat.parse(actual_date);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                on_date = formatter.format(date);
                Log.d("Date", on_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Shows the spinner and blocks touches until a callback or the catch block restores them;
        // the bar animates its progress from 0 to 500 over 60000 ms, slowing toward the end.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(60000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        disbleWindow();
        try{
            GetDailyInfo_Response getDailyInfo_response = new GetDailyInfo_Response(employId, companyId, on_date, action, authKey,projects_allIds,groups_ids,departments_id,load_count,search_key);
            RetrofitClient.getInstance().getMyApi().DAILY_INFO_RESPONSE_CALL(getDailyInfo_response).enqueue(new Callback<GetDailyInfo_Response>() {
                @Override
                public void onResponse(Call<GetDailyInfo_Response> call, Response<GetDailyInfo_Response> response) {
                    // Both callbacks hide the spinner and re-enable touches first, whatever the
                    // outcome.
                    progress_circle.setVisibility(View.GONE);
                    enableWindow();
                    objectArrayList.clear();
                    // The lists and tree change only for code 200 with status success (ignoring
                    // case); any other reply leaves the screen as it was and shows no message.
                    if (response.body() != null && response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        dailyinfo_data = (ArrayList<Dailyinfo_Datum>) response.body().getData();
                        dailyinfo_projects = new ArrayList<>();
                        dailyinfo_departments = new ArrayList<>();
                        dailyinfo_groups = new ArrayList<>();
                        // Each pass replaces the three lists, so after the loop they hold the last
                        // datum's projects, departments and groups; an empty data list leaves them
                        // as the fresh empty lists.
                        for (Dailyinfo_Datum datum: dailyinfo_data) {
                            dailyinfo_projects = (ArrayList<Dailyinfo_Project>) datum.getProjects();
                            dailyinfo_departments = (ArrayList<Dailyinfo_Department>) datum.getDepartments();
                            dailyinfo_groups = (ArrayList<Dailyinfo_Group>) datum.getGroups();
                        }
                        // Each department becomes a Sup_Department and a label joining name and
                        // id, for example name Sales and id 12 give "Sales_12".
                        for (int i = 0; i < dailyinfo_departments.size(); i++) {

                            String deptName = dailyinfo_departments.get(i).getDeptName();
                            String dept_id = dailyinfo_departments.get(i).getId();
                            Sup_Department sd = new Sup_Department();
                            sd.setDeptName(deptName);
                            sd.setId(dept_id);
                            listofdeptnames.add(sd);
                            deptlist.add(deptName+"_"+dept_id);
                            objectArrayList.add(listofdeptnames);
                        }
                        for (int j = 0; j < dailyinfo_projects.size(); j++) {
                            String projctname = dailyinfo_projects.get(j).getProjectName();
                            String project_id = dailyinfo_projects.get(j).getId();
                            boolean isselected =dailyinfo_projects.get(j).getSelected();
                            Sup_Project sp = new Sup_Project();
                            sp.setProjectName(projctname);
                            listofprojnames.add(sp);
                            projectlist.add(projctname+"_"+project_id);
                            objectArrayList.add(listofprojnames);
                        }
                        for (int z = 0; z < dailyinfo_groups.size(); z++) {
                            String groupname = dailyinfo_groups.get(z).getGroupName();
                            String group_id = dailyinfo_groups.get(z).getId();
                            Sup_Group sg = new Sup_Group();
                            sg.setGroupName(groupname);
                            listofgroupnames.add(sg);
                            groupslist.add(groupname+"_"+group_id);
                            objectArrayList.add(listofgroupnames);
                        }
                        enableWindow();
                        // Each successful response builds a new tree and adds its view to the
                        // container.
                        buildTree();
                    }
                }
                @Override
                public void onFailure(Call<GetDailyInfo_Response> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    enableWindow();
                    Toast.makeText(Attendance_FIlter.this, "NetWork Issue", Toast.LENGTH_SHORT).show();

                }
            });
        }catch (Exception e){
            enableWindow();
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(this, "NetWork Issue", Toast.LENGTH_SHORT).show();
        }

    }

    private void buildTree() {

        // A fresh root each call, so the tree reflects only the current label lists.
        root = TreeNode.root();
        for (int i = 0; i < Titlenames.size(); i++) {
            TreeNode parent = new TreeNode(new String(Titlenames.get(i)));
            // Headers are matched against the same resource strings used to fill Titlenames, so
            // each header receives only its own list; children are set to level 1 beneath it.
            if (parent.getValue().equals((getResources().getString(R.string.departments)))) {
                for (int j = 0; j < deptlist.size(); j++) {
                    TreeNode child = new TreeNode(new String(deptlist.get(j)));
                    child.setLevel(1);
                    parent.addChild(child);
                }
                root.addChild(parent);
            }

            if (parent.getValue().equals((getResources().getString(R.string.project)))) {
                for (int j = 0; j < projectlist.size(); j++) {
                    TreeNode child = new TreeNode(new String(projectlist.get(j)));
                    child.setLevel(1);
                    parent.addChild(child);
                }
                 root.addChild(parent);
            }

            if (parent.getValue().equals((getResources().getString(R.string.groups)))) {
                for (int j = 0; j < groupslist.size(); j++) {
                    TreeNode child = new TreeNode(new String(groupslist.get(j)));
                    child.setLevel(1);
                    parent.addChild(child);
                }
                root.addChild(parent);
            }
        }
        // MyNodeViewFactory supplies the views for the nodes; the tree view is sized to fill the
        // container.
        treeView = new TreeView(root, this, new MyNodeViewFactory());
        root_view = treeView.getView();
        root_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewGroup.addView(root_view);

    }

    /**
     * Returns only the fixed prefix. The real result is the three id fields, each rebuilt as a
     * comma-terminated list of the ids of the ticked nodes under its header.
     */
    private String getSelectedNodes() {
        StringBuilder sb = new StringBuilder("You have selected: ");
        StringBuilder sb_departments = new StringBuilder("");
        StringBuilder sb_projects = new StringBuilder("");
        StringBuilder sb_groups = new StringBuilder("");
        // When no tree has been built yet, the id fields keep their restored values.
        if (treeView == null) {
            return sb.toString();
        }
        List<TreeNode> selectedNodes = treeView.getSelectedNodes();
        // Resets the fields so that items unticked since the last Apply drop out.
        departments_id = "";
        projects_allIds = "";
        groups_ids = "";
        String[] split_values =null;
        String proj_id =null;
        String dept_id =null;
        String group_id=null;
        for (int i = 0; i < selectedNodes.size(); i++) {

            // A node is sorted into a category by its parent's value; the null check skips nodes
            // whose parent carries no value.
            if (selectedNodes.get(i).getParent().getValue() != null && selectedNodes.get(i).getParent().getValue().equals((getResources().getString(R.string.departments)))) {
                String selected_vals = selectedNodes.get(i).getValue().toString();
                split_values =selected_vals.split("_");
                dept_id = split_values[0];
                // Takes the segment after the last underscore as the id, so a name containing
                // underscores still yields the id: "North_Zone_7" gives "7,".
                sb_departments.append(split_values[((split_values.length)-1)] + ",");
                departments_id = sb_departments.toString().trim();
                Log.d("Department_Data",departments_id);
            }
            else if (selectedNodes.get(i).getParent().getValue() != null && selectedNodes.get(i).getParent().getValue().equals((getResources().getString(R.string.project)))) {
                String selected_vals = selectedNodes.get(i).getValue().toString();
                split_values =selected_vals.split("_");
                proj_id=split_values[0];
                sb_projects.append(split_values[((split_values.length)-1)] + ",");
                projects_allIds = sb_projects.toString().trim();
                Log.d("project_Data",projects_allIds);
            }
            else if (selectedNodes.get(i).getParent().getValue() != null && selectedNodes.get(i).getParent().getValue().equals((getResources().getString(R.string.groups)))) {
                String selected_vals = selectedNodes.get(i).getValue().toString();
                split_values =selected_vals.split("_");
                proj_id=split_values[0];
                sb_groups.append(split_values[((split_values.length)-1)] + ",");
                groups_ids = sb_groups.toString().trim();
                Log.d("groups_Data",groups_ids);
            }
        }
       return sb.toString();
    }
    /**
     * Sets FLAG_NOT_TOUCHABLE on the window; it must be paired with enableWindow, or the screen
     * stays unresponsive.
     */
    public void disbleWindow() {
        // block touches while loading
           getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
    public  void enableWindow() {
        // Called from both callbacks and from the catch block, so touches come back on every exit
        // from a request.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
}
}
