/*
 * Binds announcements to RecyclerView rows: the title, notes, creation date, author, and an
 * attachment link that appears only when the entry has an attachment path. Tapping either
 * attachment view runs the holder's onClick. It looks up that row's attachment and passes the
 * view, position and path to the RecyclerViewClickListener from the constructor. The nested
 * downloadAttach task copies a file from a URL into the public Downloads folder and then posts a
 * notification. The adapter's url and attachmentName fields are overwritten by every bind and
 * every click, so they hold whatever row was touched last.
 */
package com.gardevio.quickhrmobileapp.Adapters;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Activitys.Announcements;
import com.gardevio.quickhrmobileapp.Activitys.RecyclerViewClickListener;
import com.gardevio.quickhrmobileapp.Models.Announcement_Datum;
import com.gardevio.quickhrmobileapp.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Announcement_adapater extends RecyclerView.Adapter<Announcement_adapater.MyHolder>
{
    Context context;
    /**
     * url is rewritten in onBindViewHolder and in the holder's onClick, so it reflects the last
     * row bound or clicked, not any fixed row.
     */
    String storeDir,url;
    int PICKFILE_RESULT_CODE=1;
    /**
     * Backing list, read by position for binding, counting and click handling. Its order is the
     * display order.
     */
    ArrayList<Announcement_Datum> announcement_data;
    private RecyclerViewClickListener mListener;

    /**
     * The context is typed as Announcements, so only that activity can build this adapter. The
     * listener receives the attachment clicks.
     */
    public Announcement_adapater(Announcements context, ArrayList<Announcement_Datum> announcement_data, RecyclerViewClickListener listener) {
        this.announcement_data=announcement_data;
        this.context=context;
        this.mListener=listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent with attachToRoot false, because RecyclerView adds the row
        // view itself.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.announcement_row,viewGroup,false);
        return new MyHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        myHolder.txt_title_announcement.setText(announcement_data.get(i).getTitle());
        myHolder.txt_content_anouncement.setText(announcement_data.get(i).getNotes());
        String t=announcement_data.get(i).getCreatedDate();
        String time = null ;
        SimpleDateFormat formatFrom=null, formatTo=null;
        Date date = null;
        // The created date is parsed with its time part and re-formatted by formatTo, which keeps
        // only day, month and year.
        formatFrom = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
        formatTo= new SimpleDateFormat("dd/MM/yyyy");
        try {
            date =  (Date)formatFrom.parse(t);
            time=formatTo.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        myHolder.text__anouncement_date.setText(""+time);
        myHolder.author_anoucement.setText("By- "+announcement_data.get(i).getCreatedBy());
        url=announcement_data.get(i).getAttachment();
        // Only the last path segment is kept, so a path ending in "/files/notice.pdf" gives
        // "notice.pdf".
        attachmentName = String.valueOf(new File(url).getName());
        // The full attachment path goes into attachment_files. That text, not the data object,
        // decides below whether the attachment views are shown.
        myHolder.attachment_files.setText(announcement_data.get(i).getAttachment());
        // An empty or whitespace-only path counts as no attachment.
        if (myHolder.attachment_files.getText()!=null&&myHolder.attachment_files.getText().toString().trim().length()!=0)
        {
            myHolder.txt_atachfile.setVisibility(View.VISIBLE);
            // 0 is the value of View.VISIBLE. The WrongConstant suppression on this method covers
            // passing the raw number.
            myHolder.txt_atachfilename.setVisibility(0);
            // The holder itself is the listener, so a tap on either view goes to MyHolder.onClick.
            myHolder.txt_atachfile.setOnClickListener(myHolder);
            myHolder.txt_atachfilename.setOnClickListener(myHolder);
        }
        else
        {
            // This branch is needed because holders are reused and may still show a previous row's
            // attachment views. INVISIBLE keeps their space in the layout.
            myHolder.txt_atachfile.setVisibility(View.INVISIBLE);
            myHolder.txt_atachfilename.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return announcement_data.size();
    }
    int totalSize;

    /**
     * Holds one row's views and sets their fonts once, when the holder is created. Binding then
     * changes only text, visibility and listeners.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_title_announcement,txt_atachfile,attachment_files,
                txt_atachfilename,txt_content_anouncement,text__anouncement_date,
                author_anoucement; String storeDir;
         LinearLayout view_attach;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            txt_title_announcement=(TextView)itemView.findViewById(R.id.txt_title_announcement);
            txt_atachfile=(TextView)itemView.findViewById(R.id.txt_atachfile);
            attachment_files=(TextView)itemView.findViewById(R.id.attachment_files);
            txt_atachfilename=(TextView)itemView.findViewById(R.id.txt_atachfilename);
            view_attach=(LinearLayout)itemView.findViewById(R.id.view_attach);
            txt_content_anouncement=(TextView)itemView.findViewById(R.id.txt_content_anouncement);
            text__anouncement_date=(TextView)itemView.findViewById(R.id.text__anouncement_date);
            author_anoucement=(TextView)itemView.findViewById(R.id.author_anoucement);
            // The icon font makes txt_atachfile's text draw as a glyph.
            Typeface typeface=Typeface.createFromAsset(context.getAssets(),"Flaticon.ttf");
            txt_atachfile.setTypeface(typeface);
            Typeface typefaceBold=Typeface.createFromAsset(context.getAssets(),"fonts/SF-UI-Display-Bold.otf");
            txt_content_anouncement.setTypeface(typefaceBold);
            Typeface typefaceRegular=Typeface.createFromAsset(context.getAssets(),"fonts/SF-UI-Display-Regular.otf");
            author_anoucement.setTypeface(typefaceBold);
            txt_title_announcement.setTypeface(typefaceBold);
            text__anouncement_date.setTypeface(typefaceRegular);
        }

        @Override
        public void onClick(View v)
        {
            // The position is read at click time rather than captured at bind time, so it follows
            // the row if the list has shifted since binding.
            url=  announcement_data.get(getAdapterPosition()).getAttachment();
            mListener.onClick(v,getAdapterPosition(),url);
        }
        /**
         * Takes the file URL as params[0] and works off the main thread. Its result is the saved
         * file name, or null when the download fails.
         */
        public class downloadAttach extends AsyncTask<String, String,String>
        {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the main thread before the download starts.
                Toast.makeText(context,"Downloading the file... The download progress is on notification bar.",Toast.LENGTH_LONG).show();
            }



            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (s == null) {
                    return;
                }

                // Tapping the notification fires a GET_CONTENT intent aimed at the Downloads
                // folder, not at the downloaded file itself.
                Uri path=Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                Log.d("path..", String.valueOf(path));
                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Intent intent = new Intent();
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher_round)
                        .setAutoCancel(true)
                        .setSound(alarmSound)
                        .setContentTitle("File Download")
                        .setContentText("")
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.quick1));
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setDataAndType(path,"*/*");
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

                stackBuilder.addNextIntent(intent);
                PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(resultPendingIntent);

                NotificationManager mNotificationManager =
                        (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);

                // The fixed id 0 means each new download notification replaces the previous one.
                mNotificationManager.notify(0, builder.build());


            }

            @Override
            protected void onProgressUpdate(String... values) {
            }

            @Override
            protected String doInBackground(String... params) {
                InputStream input = null;
                OutputStream oFile = null;
                try {
                    URL url = new URL(params[0]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // The length comes from this first connection. The bytes are read through a
                    // second stream opened by url.openStream.
                    int lenghtOfFile = connection.getContentLength();
                    input = new BufferedInputStream(url.openStream(), 8192);
                    File folder=new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)));
                    // The last path segment, e.g. ".../docs/memo.pdf" gives "memo.pdf". It is the
                    // return value and the name of the file on disk.
                    String filename=params[0].substring(params[0].lastIndexOf('/')+1);
                    // FileOutputStream truncates an existing file, so a download replaces any file
                    // with the same name in Downloads.
                    oFile = new FileOutputStream(folder+"/"+filename);
                    byte data[] = new byte[1024];

                    long total = 0;
                    int count;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // The percent is the bytes so far times 100, divided by the reported
                        // length. For example, 512 of 2048 bytes gives "25". onProgressUpdate does
                        // nothing with it.
                        publishProgress(""+(int)((total*100)/lenghtOfFile));
                        oFile.write(data, 0, count);
                    }

                    oFile.flush();
                    oFile.close();
                    input.close();
                    return filename;
                }catch (ConnectException e){
                    Log.e("Error: ", "Connection failed", e);
                }catch (Exception e) {
                    Log.e("Error: ", e.getMessage());

                } finally {
                    // Closes whichever streams were opened, including when an exception stops the
                    // copy partway. Close errors are ignored so they cannot replace the result.
                    try {
                        if (oFile != null) oFile.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        if (input != null) input.close();
                    } catch (IOException ignored) {
                    }
                }

                // Any failure returns null. onPostExecute posts the notification only when the
                // result is not null.
                return null;
            }
        }
    }
    /**
     * Set in onBindViewHolder from the last bound row's attachment path.
     */
    String attachmentName;
}
