/*
 * Shows handbook entries as RecyclerView rows with title, notes and author. When an entry has an
 * attachment, the row also shows a clickable attachment icon and label. onBindViewHolder fills
 * each row and registers the holder itself as the click listener on the attachment views. The
 * holder's onClick reads the attachment URL for its current adapter position and passes the view,
 * position and URL to the RecyclerViewClickListener supplied by the caller. The nested AsyncTask
 * downloads a URL into an Attachments folder on external storage behind a progress dialog, naming
 * the file after the adapter-wide fileName field.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.RecyclerViewClickListener;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Handbook_Data;
import com.gardevio.quickhrmobileapp.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class Handbook_Adapter extends RecyclerView.Adapter<Handbook_Adapter.MyHolder> {

    ArrayList<Handbook_Data> handbookdata;
    Context context;
    /**
     * url and fileName are adapter-wide fields, overwritten on each bind (and url also on each
     * click), so they hold the values of the most recently bound or clicked row.
     */
    String url;
    String fst;
    String fileName;
    String authorname;
    String[] name;
    private RecyclerViewClickListener mListener;

    String sen;

    public Handbook_Adapter(Context mContext, ArrayList<Handbook_Data> handbookData, RecyclerViewClickListener listener) {
        this.context = mContext;
        this.handbookdata = handbookData;
        this.mListener=listener;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_handbook_row, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        holder.txt_title_handbook.setText(handbookdata.get(position).getTitle());
        holder.txt_content.setText(handbookdata.get(position).getNotes());
        handbookdata.get(position).getCreatedDate();
        url = handbookdata.get(position).getAttachment();
        holder.author.setText("By- " +handbookdata.get(position).getCreatedBy());

        // File.getName keeps only the text after the last separator, so "a/b/guide.pdf" gives
        // "guide.pdf".
        fileName = String.valueOf(new File(url).getName());
        holder.attachment_files.setText(handbookdata.get(position).getAttachment());

        // Visibility follows the attachment text just set: a blank or whitespace-only value makes
        // both views INVISIBLE, which, unlike GONE, keeps their space in the row.
        if (holder.attachment_files.getText() !=null && holder.attachment_files.getText().toString().trim().length()!=0) {
            holder.txt_atachfile.setVisibility(View.VISIBLE);
            holder.txt_atachfilename.setVisibility(View.VISIBLE);
            holder.txt_atachfile.setOnClickListener(holder);
            holder.txt_atachfilename.setOnClickListener(holder);
        }
        else {
            holder.txt_atachfile.setVisibility(View.INVISIBLE);
            holder.txt_atachfilename.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return handbookdata.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView text__handbook_date, txt_title_handbook, txt_content,author,txt_atachfile,attachment_files;
        LinearLayout view_attachs;

        TextView file_txt;
        TextView txt_atachfilename;
        public MyHolder(final View itemView) {
            super(itemView);

            view_attachs = (LinearLayout)itemView.findViewById(R.id.view_attach);
            txt_atachfile=(TextView)itemView.findViewById(R.id.txt_atachfile);
            attachment_files=(TextView)itemView.findViewById(R.id.attachment_files);
            text__handbook_date = (TextView) itemView.findViewById(R.id.text__handbook_date);
            txt_title_handbook = (TextView) itemView.findViewById(R.id.txt_title);
            txt_content = (TextView) itemView.findViewById(R.id.txt_content);
            author = (TextView) itemView.findViewById(R.id.author);

            txt_atachfilename = (TextView) itemView.findViewById(R.id.txt_atachfilename);
            txt_atachfile = (TextView) itemView.findViewById(R.id.txt_atachfile);

            Typeface face =Typeface.createFromAsset(context.getAssets(),  "Flaticon.ttf");
            txt_atachfile.setTypeface(face);

            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Bold.otf");

            txt_content.setTypeface(tf);

            Typeface typefaceregular = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Regular.otf");

            txt_title_handbook.setTypeface(tf);
            // txt_content first receives the bold face above and then this regular face; the later
            // call is the one that takes effect.
            txt_content.setTypeface(typefaceregular);
            author.setTypeface(typefaceregular);
            txt_atachfilename.setTypeface(typefaceregular);

        }
        /**
         * getAdapterPosition gives the row's current position, so the URL comes from the list
         * entry itself rather than from whichever row was bound last.
         */
        @Override
        public void onClick(View v) {

            // Get the position of the item that was clicked.
            url = handbookdata.get(getAdapterPosition()).getAttachment();
            mListener.onClick(v, getAdapterPosition(), url);
        }

        /**
         * Takes URL strings as parameters and reports progress as a percent string. It returns the
         * URL's last path segment on success and null on any failure.
         */
        public class downloadAttachs extends AsyncTask<String, String, String> {

            ProgressDialog dialog;
            /**
             * The constructor builds and shows the dialog immediately on the calling thread, using
             * the context of the holder's attachment layout; onPreExecute calls show again.
             */
            downloadAttachs() {
                dialog = new ProgressDialog(view_attachs.getContext());
                dialog.setMessage("Downloading file. Please wait...");
                dialog.setIndeterminate(false);
                dialog.setMax(100);
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                dialog.dismiss();
                if(s != null){
                    System.out.println("tab...re.."+s);
                    File temp_file = new File(Environment.getExternalStorageDirectory()+"/QuickHRM/Attachments/" + fileName);
                    System.out.println("tab...temp_file.."+temp_file);
                    temp_file.exists();
                    Toast.makeText(context,"Download Completed!",Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(context,"Download Interrupted, Try again." , Toast.LENGTH_LONG).show();
                }
            }

            @Override
            protected void onProgressUpdate(String... values) {
                dialog.setProgress(Integer.parseInt(values[0]));
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog.show();
            }

            @Override
            protected String doInBackground(String... strings) {

                int count;
                try {


                    // The first connection is used only to read Content-Length for progress;
                    // url.openStream then opens a second connection for the bytes.
                    URL url = new URL(strings[0]);
                    URLConnection conexion = url.openConnection();
                    conexion.connect();
                    int lenghtOfFile = conexion.getContentLength();

                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    // Both folder levels are created when missing before the output file is opened
                    // inside them.
                    File dir = new File(Environment.getExternalStorageDirectory()+"/QuickHRM");
                    if(!dir.exists())
                        dir.mkdirs();
                    File dir1 = new File(Environment.getExternalStorageDirectory()+"/QuickHRM/Attachments");
                    if(!dir1.exists())
                        dir1.mkdirs();



                    String folder_main = strings[0].substring(strings[0].lastIndexOf('/')+1);
                    OutputStream output = new FileOutputStream(dir1+ "/"+fileName );

                    byte data[] = new byte[1024];

                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // The percentage is total*100/length computed in long arithmetic, so 512
                        // of 2048 bytes gives 25.
                        publishProgress(""+(int)((total*100)/lenghtOfFile));
                        output.write(data, 0, count);
                    }

                    output.flush();
                    output.close();
                    input.close();
                    // A non-null result is what onPostExecute takes as a completed download.
                    return folder_main;
                } catch (ConnectException e) {

                }catch (Exception e) {
                    Log.e("Error: ", e.getMessage());
                }
                // Any caught exception ends here with null, which onPostExecute reports as an
                // interrupted download; a ConnectException is caught without logging.
                return null;
            }
        }

    }

}
