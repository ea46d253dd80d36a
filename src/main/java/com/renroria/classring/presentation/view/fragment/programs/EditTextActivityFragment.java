/*
 * Shows one text item, handed in through setTextFromJs, in an editor whose font size a seek bar
 * drives, and turns the edited state back into a JsTextModel through getTextToJs. The model is
 * applied only in onActivityCreated, so it must be set before then. There its URL-encoded text is
 * decoded into the editor, its color string becomes three RGB integers, and its size in sp is
 * mapped to a bar position. Later bar moves update changeSize, which getTextToJs reports with the
 * editor text and the stored color and id.
 */
package com.renroria.classring.presentation.view.fragment.programs;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.model.programs.JsTextModel;
import com.renroria.classring.presentation.view.fragment.BaseFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class EditTextActivityFragment extends BaseFragment {

    private final String TAG = "EditTextActivityFra";

    private float mScaleFactor = 1f;


    private final int defaultProgress = 50;

    private final float minLimitSize = 3.0f;
    /**
     * Size step in sp for each unit of seek bar progress.
     */
    private float unit = 1.5f;

    /**
     * Text size in sp at bar position 0. Position 100 gives 10 + 1.5 * 100 = 160.
     */
    private final float minLimitSize2 = 10;
    /**
     * Current text size in sp. It is first taken from the model, then from the bar, and
     * getTextToJs reports it.
     */
    private float changeSize;
    private int enterProgress = 0;

    private JsTextModel mJsTextModel;

    @Bind(R.id.et_text)
    EditText textEditor;

    @Bind(R.id.sb_text)
    SeekBar seekBarChangeText;


    public EditTextActivityFragment() {
    }


    /**
     * Keeps only digits, commas, '|' and '^', then parses each comma-separated piece, so "rgb(255,
     * 0, 128)" becomes [255, 0, 128]. Null gives an empty list, and an empty or non-numeric piece
     * makes parseInt throw NumberFormatException.
     */
    private List<Integer> getNum(String data) {
        List<Integer> result = new ArrayList<>();
        if (data != null) {
            //去除英文字母
            data = data.replaceAll("[^0-9|\\^,]", "");
            Log.i("data", data);

            String[] tempArr = data.split(",");
            for (int x = 0; x < tempArr.length; x++) {
                result.add(Integer.parseInt(tempArr[x]));
            }

        }
        return result;
    }

    /**
     * Needs setTextFromJs to have run, because color and id are copied from that model. The size
     * is written as a float string such as "70.0".
     */
    public JsTextModel getTextToJs() {
        JsTextModel jsTextModel = new JsTextModel();
        jsTextModel.setEd_color(mJsTextModel.getEd_color());
        jsTextModel.setEd_id(mJsTextModel.getEd_id());
        jsTextModel.setEd_size("" + changeSize);
        String text;
        // The flags overload of Html.fromHtml exists only from API 24. Either branch turns markup
        // and entities in the editor text into plain text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(textEditor.getText().toString(), Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            text = Html.fromHtml(textEditor.getText().toString()).toString();
        }
        jsTextModel.setEd_text(text);
        return jsTextModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mJsTextModel != null) {
            try {
                // The model's text arrives URL-encoded, so '+' and percent escapes are turned back
                // into characters.
                textEditor.setText(URLDecoder.decode(mJsTextModel.getEd_text(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The color must yield at least three numbers, or get(2) throws
            // IndexOutOfBoundsException.
            List<Integer> l = getNum(mJsTextModel.getEd_color());
            int colorStr = Color.rgb(l.get(0), l.get(1), l.get(2));
            textEditor.setTextColor(colorStr);
            textEditor.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(mJsTextModel.getEd_size()));
            changeSize = Float.parseFloat(mJsTextModel.getEd_size());
            // Inverse of the listener's formula, clamped to 0..100: 25 sp gives (25 - 10) / 1.5 =
            // 10, and 16 sp gives 4.
            if (changeSize < minLimitSize2) {
                enterProgress = 0;
            } else if (changeSize > minLimitSize2 + unit * 100) {
                enterProgress = 100;
            } else {
                enterProgress = Math.round((changeSize - minLimitSize2) / unit);
            }

            // Set before the listener is attached, so this call cannot replace the model's exact
            // size with the rounded size of the bar position.
            seekBarChangeText.setProgress(enterProgress);
            seekBarChangeText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is ignored, so programmatic changes also resize the text. Position
                    // 40 gives 10 + 40 * 1.5 = 70 sp.
                    if (progress == 0) {
                        changeSize = minLimitSize2;
                    } else if (progress == 100) {
                        changeSize = minLimitSize2 + unit * 100f;
                    } else {
                        changeSize = minLimitSize2 + progress * unit;
                    }

                    textEditor.setTextSize(TypedValue.COMPLEX_UNIT_SP, changeSize);
                    Log.i("develop", changeSize + "： " + progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });


        } else {
            // Without a model no listener is attached, so moving the bar changes nothing and
            // changeSize stays 0.
            seekBarChangeText.setProgress(enterProgress);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentEditText = inflater.inflate(R.layout.fragment_edit_text, container, false);
        // Fills textEditor and seekBarChangeText, which onActivityCreated uses; onDestroyView
        // clears them again.
        ButterKnife.bind(this, fragmentEditText);
        return fragmentEditText;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only stores the model. The views are updated from it in the next onActivityCreated, not
     * here.
     */
    public void setTextFromJs(JsTextModel mJsTextModel) {
        this.mJsTextModel = mJsTextModel;
    }

}
