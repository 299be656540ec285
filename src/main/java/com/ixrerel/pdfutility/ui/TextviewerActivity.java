/*
 * Shows the text content of the document whose Uri arrives in the launching Intent. onCreate sets
 * up the bound layout and toolbar, stores the Uri, then starts PDFLoadText, which reads the stream
 * off the main thread into the content field. onPostExecute then puts that string into the text
 * view, showing a toast first if reading failed.
 */
package com.ixrerel.pdfutility.ui;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.ixrerel.pdfutility.R;
import com.ixrerel.pdfutility.databinding.ActivityTextviewerBinding;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TextviewerActivity  extends BaseActivity {
    ActivityTextviewerBinding binding;
    private Uri data;
    /**
     * Starts empty and is assigned only after the whole stream has been read, so a failure while
     * opening or reading leaves the view showing an empty string.
     */
    private String content="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_textviewer);
        binding.setHandler(this);
        binding.toolbarview.toolBar.setTitle(getResources().getString(R.string.activity_extract_text));
        setSupportActionBar(binding.toolbarview.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showBannerAd();

        // Must be stored before the task starts, because doInBackground opens this Uri.
        data= getIntent().getData();
        new PDFLoadText().execute();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    private class PDFLoadText extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {


            try (InputStream fis = getContentResolver().openInputStream(data);
                 BufferedReader br = new BufferedReader(new InputStreamReader(
                        fis))) {
                StringBuilder sb = new StringBuilder();
                String line;
                // readLine drops each line terminator and a newline is appended back, so "a\r\nb"
                // becomes "a\nb\n" with a trailing newline.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                    sb.append('\n');
                }
                content = sb.toString();

            } catch (Exception e) {
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
                // Runs on the main thread, so it can touch binding; the text is set whether or not
                // reading succeeded.
                if (!result) {
                    Toast.makeText(TextviewerActivity.this, "Could not read the file", Toast.LENGTH_SHORT).show();
                }
                binding.etTextviewer.setText(content);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
