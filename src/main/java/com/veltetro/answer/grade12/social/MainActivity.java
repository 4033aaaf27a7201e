/*
 * Builds the start screen in code as a plain list of chapter labels. Tapping a row opens the
 * chapter activity whose class name ends in that row's index.
 */
package com.veltetro.answer.grade12.social;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: lists the chapters in order; tapping row N opens chapter.ChapterN.
 */
public class MainActivity extends AppCompatActivity {
    private static final int CHAPTER_COUNT = 43;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> chapters = new ArrayList<>();
        // Labels are formatted from R.string.chapter_label with indices 0 to 42, so row N is
        // labelled with chapter N.
        for (int i = 0; i < CHAPTER_COUNT; i++) chapters.add(getString(R.string.chapter_label, i));
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, chapters));
        // The class is looked up by name at tap time, so position 7 starts chapter.Chapter7, and
        // that class must exist as a declared activity.
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent().setClassName(this, getPackageName() + ".chapter.Chapter" + position)));
        setContentView(listView);
    }
}
