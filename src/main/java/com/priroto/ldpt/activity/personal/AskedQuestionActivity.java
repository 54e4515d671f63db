/*
 * Shows a static FAQ page: after the toolbar is set up, the asset file askquestions.txt is read
 * whole as UTF-8 text and put into one TextView. A failed read is only printed, and the view then
 * shows an empty string.
 */
package com.priroto.ldpt.activity.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.view.widget.Toolbar;

import cz.msebera.android.httpclient.util.EncodingUtils;

import java.io.InputStream;

/**
 * 常见问题
 */

public class AskedQuestionActivity extends BaseMvpActivity {

    @BindView(R.id.tx_ask_questions)
    TextView tx_ask_questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asked_question);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initToolbar();
        getTextData();
    }

    private void initToolbar() {
        Toolbar toolbar = getToolbar(this);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("常见问题");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getTextData() {
        String aboutText = getFromAssets("askquestions.txt");
        tx_ask_questions.setText(aboutText);
    }

    public static final String ENCODING = "UTF-8";

    public  String getFromAssets(String fileName) {
        // Stays "" if opening or reading throws, and that empty string is what the caller
        // receives.
        String result = "";
        // try-with-resources closes the asset stream on success and on exception.
        try (InputStream in = getResources().getAssets().open(fileName)) {
            // The buffer is sized from available() and filled by a single read, then the bytes are
            // decoded as UTF-8 by EncodingUtils.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            result = EncodingUtils.getString(buffer, ENCODING);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
