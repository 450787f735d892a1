/*
 * Shows a checkable two-level tree of the supervisor's departments, projects and groups, and saves
 * the chosen ids as filter strings in the "Supervisor_filter" preferences. onCreate wipes any
 * earlier filter, reads the employee and company credentials from the local database and starts
 * Supervisor_List, which posts them with Retrofit. On a successful reply the callback turns each
 * department, project and group into a "name_id" string, and buildTree makes these into title
 * nodes with child nodes, drawn through MyNodeViewFactory. Apply walks the selected nodes in
 * getSelectedNodes, trims the trailing commas from the three comma-joined id strings, stores them
 * and closes the screen; cancel closes without saving.
 */
package com.gardevio.quickhrmobileapp.ExpandList;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.FilterHeader;
import com.gardevio.quickhrmobileapp.Models.Suplist_Datum;
import com.gardevio.quickhrmobileapp.Models.Suplist_Datum_1;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Sup_Department;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Sup_Group;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Sup_Project;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.supervisor.pojo_supervisor_Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Expand_MainActivity extends AppCompatActivity {
    /**
     * Session values read from the local database in onCreate and sent with the supervisor list
     * request; os is fixed to "Android".
     */
    String email, authKey, companyId, os = "Android";
    String  employId, employAdmin,employ_Details ,
            employPassword,  employCode,ipType,sup_status ;
    ProgressBar progressBar;
    ObjectAnimator animation ;
    DatabaseHandler db;
    /**
     * Filter values sent with the request; nothing here assigns them, so the request goes out with
     * empty filters.
     */
    String sendprojects ="";
    String sendgroups ="";
    String senddepartments ="";
    /**
     * Child node labels in "name_id" form, one list per title; buildTree reads them to make the
     * level-1 nodes.
     */
    ArrayList<String> deptlist = new ArrayList<>();
    ArrayList<String> deptlist_id = new ArrayList<>();
    ArrayList<String> projectlist = new ArrayList<>();
    ArrayList<String> groupslist =new ArrayList<>();
    ArrayList<Sup_Group> listofgroupnames = new ArrayList<>();
    private ViewGroup viewGroup;
    ArrayList<String> Titlenames = new ArrayList<>();
    ArrayList<Object> objectArrayList = new ArrayList<>();
    ArrayList<Sup_Department> listofdeptnames = new ArrayList<>();
    ArrayList<Sup_Project> listofprojnames = new ArrayList<>();

    TextView filter, clearall, selectall, apply, cancel;
    protected Toolbar toolbar;
    private TreeView treeView;
    private TreeNode root;
    HashMap<String, List<String>> listDataChild;
    List<FilterHeader> listDataHeader;
    ArrayList<String> expandableListTitle;
    SharedPreferences prefs;
    RelativeLayout progress_circle;
    ArrayList<Suplist_Datum> supervisor_list_data;
    ArrayList<Suplist_Datum_1> supervisor_list_data1;
    ArrayList<Sup_Department> sup_departments = new ArrayList<>();
    ArrayList<Sup_Group> sup_groups = new ArrayList<>();
    ArrayList<Sup_Project> sup_projects = new ArrayList<>();
    /**
     * Comma-joined ids of the selected nodes, filled by getSelectedNodes and saved by the apply
     * button, e.g. "12,7".
     */
    String projects_allIds ="";
    String departments_id ="";
    String groups_ids ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expand__main);

        selectall = findViewById(R.id.selectall);
        clearall = findViewById(R.id.clear_all);
        apply = findViewById(R.id.apply);
        cancel = findViewById(R.id.cancel);
        progressBar = findViewById(R.id.progressBar_);
        progress_circle = findViewById(R.id.progress_circle);
        initView();
        //Clear previous filter data from Prefs
        prefs = getSharedPreferences("Supervisor_filter", MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("projectsdata");
            editor.remove("departmentsdata");
            editor.remove("groupsdata");
            editor.clear();
            editor.apply();
            editor.commit();
        }

        // Root that buildTree hangs the three title nodes on; it exists before the request
        // returns.
        root = TreeNode.root();

        db = new DatabaseHandler(this);
        // Keys empemail, empid, cmpid and cmpauth of the stored employee record; a missing key
        // leaves that field null.
        HashMap<String, String> getempdetils = db.getempdetails();
        Log.d("empdetails", "" + getempdetils);
        email = getempdetils.get("empemail");
        employId = getempdetils.get("empid");
        companyId = getempdetils.get("cmpid");
        authKey = getempdetils.get("cmpauth");

        // Asynchronous: it returns at once, and treeView stays null until a successful reply runs
        // buildTree, which is why the buttons below check it.
        Supervisor_List();

        selectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before the supervisor list has loaded do nothing.
                if (treeView == null) return;
                treeView.selectAll();
            }
        });

        clearall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (treeView == null) return;
                treeView.deselectAll();
            }
        });

        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the tree never loaded, the three id strings stay empty and empty filters are
                // saved.
                if (treeView != null) getSelectedNodes();
                // Drops one trailing comma, e.g. "12,7," becomes "12,7"; an empty string stays
                // empty.
                projects_allIds = projects_allIds.replaceAll(",$","");
                departments_id = departments_id.replaceAll(",$","");
                groups_ids = groups_ids.replaceAll(",$","");
                SharedPreferences prefs = getSharedPreferences("Supervisor_filter", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("projectsdata", projects_allIds);
                editor.putString("departmentsdata", departments_id);
                editor.putString("groupsdata", groups_ids);
                editor.apply();
                editor.commit();
                // Closes the screen right after the three values are queued for writing.
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving, so the filter keys cleared in onCreate stay cleared.
                finish();
            }
        });
    }

    /**
     * Sorts each selected child node by its parent's title and appends the part after the last
     * underscore, the id, to that title's comma-joined string. With "Sales_12" and "HR_7" selected
     * under "Departments", departments_id ends as "12,7,". Nodes whose parent has no value are
     * skipped, and parent titles must equal the literals "Departments", "Projects" or "Groups". A
     * field is only written when a node of its kind is found, so kinds with no selection keep
     * their earlier value. The returned text is not used by the apply button.
     */
    private String getSelectedNodes() {
        StringBuilder sb = new StringBuilder();
        sb.append("You have selected: ");
        StringBuilder depts = new StringBuilder();
        StringBuilder proj = new StringBuilder();
        StringBuilder grps = new StringBuilder();
        List<TreeNode> selectedNodes = treeView.getSelectedNodes();
        for (int i = 0; i < selectedNodes.size(); i++) {
            if(selectedNodes.get(i).getParent().getValue()!=null) {
                if (selectedNodes.get(i).getParent().getValue().equals("Departments")) {
                    String stringToSearch = selectedNodes.get(i).getValue().toString();
                    // Taking the last piece keeps the id right even when the name itself contains
                    // underscores.
                    String[] arrOfStr = stringToSearch.split("_");
                    String name = arrOfStr[0];   //department name
                    depts.append(arrOfStr[arrOfStr.length-1]+",");  //take department iD
                    departments_id = depts.toString().trim();
                    Log.d("Department_Data", "" + departments_id);
                } else if (selectedNodes.get(i).getParent().getValue().equals("Projects")) {
                    String stringToSearch = selectedNodes.get(i).getValue().toString();
                    String[] arrOfStr = stringToSearch.split("_");
                    String name = arrOfStr[0];
                    proj.append(arrOfStr[arrOfStr.length-1]+",");
                    projects_allIds = proj.toString().trim();
                    Log.d("project_Data", "" + projects_allIds);
                }else if (selectedNodes.get(i).getParent().getValue().equals("Groups")) {
                    String stringToSearch = selectedNodes.get(i).getValue().toString();
                    String[] arrOfStr = stringToSearch.split("_");
                    String name = arrOfStr[0];
                    grps.append(arrOfStr[arrOfStr.length-1]+",");
                    groups_ids = grps.toString().trim();
                    Log.d("groups_Data", "" + groups_ids);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Only on API 23 and above: sets a white status bar and the light-status-bar flag so its icons
     * draw dark; older versions are left unchanged.
     */
    private void setLightStatusBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            getWindow().setStatusBarColor(Color.WHITE);
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
        }
    }

    private void initView() {
        viewGroup = findViewById(R.id.container);
        setLightStatusBar(viewGroup);
    }

    /**
     * Shows the progress overlay and posts the credentials and filter strings as a
     * pojo_supervisor_Response; the reply is handled in the callback.
     */
    public void Supervisor_List() {
        progress_circle.setVisibility(View.VISIBLE);
        // The bar runs from 0 to 500 over 50 seconds, slowing as it goes; it is not tied to real
        // progress, and when the call ends only the overlay is hidden.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            pojo_supervisor_Response supList = new pojo_supervisor_Response(employId,companyId,authKey,os,sendprojects,senddepartments,sendgroups);

            RetrofitClient.getInstance().getMyApi().response_supervisor_list(supList).enqueue(new Callback<pojo_supervisor_Response>() {
                @Override
                public void onResponse(Call<pojo_supervisor_Response> call, Response<pojo_supervisor_Response> response) {

                    // A null body, as Retrofit gives for an HTTP error, only hides the overlay; no
                    // tree is built.
                    if (response.body() == null) {
                        progress_circle.setVisibility(View.GONE);
                        return;
                    }
                    sup_status = response.body().getStatus();
                    progress_circle.setVisibility(View.GONE);
                    // Needs both code 200 and a status of "success" in any case; anything else
                    // leaves the screen without a tree.
                    if (response.body().getCode() == 200 && sup_status.equalsIgnoreCase("success")) {
                        supervisor_list_data = (ArrayList<Suplist_Datum>) response.body().getData();
                        Suplist_Datum sup_data1 = new Suplist_Datum();
                        // Each entry overwrites the three lists, so after the loop they hold the
                        // departments, projects and groups of the last entry in data.
                        for (Suplist_Datum sup_data : supervisor_list_data) {
                            sup_departments = (ArrayList<Sup_Department>) sup_data.getDepartments();
                            sup_projects = (ArrayList<Sup_Project>) sup_data.getProjects();
                            sup_groups = (ArrayList<Sup_Group>) sup_data.getGroups();
                            sup_data1.setProjects(sup_projects);
                            sup_data1.setGroups(sup_groups);
                            sup_data1.setDepartments(sup_departments);

                        }

                        // These target lists are fields and are not cleared here, so each
                        // successful reply appends to them.
                        for (int j = 0;j<sup_departments.size();j++){
                            String getdeptNames = sup_departments.get(j).getDeptName();
                            String getdeptids = sup_departments.get(j).getId();
                            Sup_Department sup_dept = new Sup_Department();
                            sup_dept.setDeptName(getdeptNames);
                            sup_dept.setId(getdeptids);
                            listofdeptnames.add(sup_dept);
                            // The "name_id" form is what the tree node stores; getSelectedNodes
                            // and SecondLevelNodeViewBinder split it back on underscores.
                            deptlist.add(getdeptNames+"_"+getdeptids);
                            objectArrayList.add(listofdeptnames);
                        }

                        for(int k=0;k<sup_projects.size();k++){
                            String getprojectName = sup_projects.get(k).getProjectName();
                            String getprojectId = sup_projects.get(k).getId();
                            boolean getprjselected = sup_projects.get(k).getSelected();
                            Sup_Project sup_proj = new Sup_Project();
                            sup_proj.setProjectName(getprojectName);
                            listofprojnames.add(sup_proj);
                            projectlist.add(getprojectName+"_"+getprojectId);
                            objectArrayList.add(listofprojnames);
                        }
                        for(int l=0; l<sup_groups.size(); l++){
                            String getgroupName =  sup_groups.get(l).getGroupName();
                            String getgroupId = sup_groups.get(l).getId();
                            Sup_Group sup_group = new Sup_Group();
                            sup_group.setGroupName(getgroupName);
                            listofgroupnames.add(sup_group);
                            groupslist.add(getgroupName+"_"+getgroupId);
                            objectArrayList.add(listofgroupnames);
                        }

                        listDataHeader = new ArrayList<FilterHeader>();
                        listDataChild = new HashMap<String, List<String>>();
                        buildTree();
                    }
                }

                @Override
                public void onFailure(Call<pojo_supervisor_Response> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    // A network failure only hides the overlay and shows a short toast; nothing
                    // retries.
                    Toast.makeText(Expand_MainActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e) {
            // Catches errors thrown while building or queuing the request, not errors from the
            // reply.
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Expand_MainActivity.this, "Network Issue" + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds one level-0 title node for each resource string, in the order departments, projects,
     * groups, each with its "name_id" entries as level-1 children, then builds the TreeView and
     * adds it to the container. The levels set here pick the binder in MyNodeViewFactory.
     */
    private void buildTree()
    {
        Titlenames.add(getResources().getString(R.string.departments));
        Titlenames.add(getResources().getString(R.string.project));
        Titlenames.add(getResources().getString(R.string.groups));
        for(int i =0;i<Titlenames.size();i++){
           TreeNode titles = new TreeNode(new String(Titlenames.get(i)));
            titles.setLevel(0);
            if(titles.getValue().equals(getResources().getString(R.string.departments))){
                for (int j=0;j<deptlist.size();j++){
                    TreeNode depts = new TreeNode(new String(deptlist.get(j)));
                    depts.setLevel(1);
                    titles.addChild(depts);
                }
                root.addChild(titles);
            }
            if(titles.getValue().equals(getResources().getString(R.string.project))){
                for (int j=0;j<projectlist.size();j++) {
                    TreeNode projects = new TreeNode(new String(projectlist.get(j)));
                    projects.setLevel(1);
                    titles.addChild(projects);
                }
                root.addChild(titles);
            }
            if(titles.getValue().equals(getResources().getString(R.string.groups))){
                for (int j=0;j<groupslist.size();j++) {
                    TreeNode groups = new TreeNode(new String(groupslist.get(j)));
                    groups.setLevel(1);
                    titles.addChild(groups);
                }
                root.addChild(titles);
            }
        }

        // Wraps the filled root; MyNodeViewFactory supplies a binder for each node level.
        treeView = new TreeView(root, this, new MyNodeViewFactory());
        View view = treeView.getView();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewGroup.addView(view);
    }
}
