// Stand-in for the photo picker library that MyUtils.startPhotoPicker starts (not served): lists the
// image files in the folder passed under "PHOTO_DIR", or else in the app's external Pictures and
// external cache folders and the shared Pictures folder, newest first; a tap checks or unchecks one (at
// most "MAX_COUNT", default 9), and the button returns the checked paths as an ArrayList<String> under
// "SELECTED_PHOTOS" with RESULT_OK. Back returns RESULT_CANCELED.
package com.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Gathers the matching image files in onCreate, sorts them by last-modified time, and shows them
 * in a plain ListView; each row holds a thumbnail and the file name, and a checked row adds a
 * check mark and a tinted background. Checked absolute paths are kept in order: a tap on a checked
 * row removes it, a MAX_COUNT of 1 makes a new tap replace the choice, and otherwise a tap at the
 * limit is refused with a toast. The button shows "checked/max" and stays disabled until something
 * is checked. Thumbnails use the largest power-of-two sample that keeps both sides at least
 * thumbSize pixels: a 1000×800 image with 64-pixel thumbs gets sample 8 (125×100).
 */
public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_PHOTO_DIR = "PHOTO_DIR";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private final List<File> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private int thumbSize;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);
        thumbSize = (int) (64 * getResources().getDisplayMetrics().density);
        findPhotos(getIntent().getStringExtra(EXTRA_PHOTO_DIR));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        ListView list = new ListView(this);
        adapter = new PhotoAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> toggle(position));
        done = new Button(this);
        done.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, new ArrayList<>(selected));
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        empty.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        setContentView(root);
        showCount();
    }

    private void findPhotos(String dir) {
        List<File> dirs = new ArrayList<>();
        if (dir != null) {
            dirs.add(new File(dir));
        } else {
            dirs.add(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            dirs.add(getExternalCacheDir());
            dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        }
        for (File folder : dirs) {
            File[] files = folder == null ? null : folder.listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"))) {
                    photos.add(file);
                }
            }
        }
        Collections.sort(photos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
    }

    private void toggle(int position) {
        String path = photos.get(position).getAbsolutePath();
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (maxCount == 1) {
            selected.clear();
            selected.add(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        done.setText("完成(" + selected.size() + "/" + maxCount + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private Bitmap thumbnail(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= thumbSize && options.outHeight / (sample * 2) >= thumbSize) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(PhotoPickerActivity.this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                int pad = thumbSize / 8;
                row.setPadding(pad, pad, pad, pad);
                ImageView image = new ImageView(PhotoPickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(image, new LinearLayout.LayoutParams(thumbSize, thumbSize));
                TextView name = new TextView(PhotoPickerActivity.this);
                name.setPadding(pad * 2, 0, 0, 0);
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            File file = photos.get(position);
            boolean checked = selected.contains(file.getAbsolutePath());
            ((ImageView) row.getChildAt(0)).setImageBitmap(thumbnail(file));
            ((TextView) row.getChildAt(1)).setText((checked ? "\u2713 " : "") + file.getName());
            row.setBackgroundColor(checked ? 0xFFDDF1F3 : Color.TRANSPARENT);
            return row;
        }
    }
}
