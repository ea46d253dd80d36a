/*
 * getCallingIntent packs a title and a body into intent extras, and onCreate reads them back with
 * the same keys. The title goes to the app bar through setupAppBar and the body to the text view,
 * and the up arrow closes the screen.
 */
package com.renroria.classring.presentation.view.activity.programs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.view.activity.BaseActivity;

/**
 * 显示一条通知的全文。标题放在标题栏，正文可滚动。不访问服务器。
 */
public class NewsTextActivity extends BaseActivity {

    /**
     * Keys shared by getCallingIntent, which writes them, and onCreate, which reads them. If one
     * side changes alone, getStringExtra returns null and the screen shows nothing.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";

    public static Intent getCallingIntent(Context context, String title, String content) {
        Intent intent = new Intent(context, NewsTextActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_text);
        Intent intent = getIntent();
        setupAppBar(intent.getStringExtra(EXTRA_TITLE));
        TextView content = (TextView) findViewById(R.id.news_text_content);
        content.setText(intent.getStringExtra(EXTRA_CONTENT));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes this activity instead of navigating to a parent, and the
        // event is still passed to the superclass afterward.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
