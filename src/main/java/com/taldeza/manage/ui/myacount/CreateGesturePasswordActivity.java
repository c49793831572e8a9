/*
 * Screen for setting a gesture unlock pattern. Drawing on the LockPatternView is reported to a
 * CreatePatternListener, and the package-private show*, updateStage and resetPatternView methods
 * are the hooks that change the prompt and the pattern display. The first accepted pattern is kept
 * in firstPattern and drawn small by PatternPreview. showPatternSaved stores firstPattern through
 * LockPatternHelper and closes the screen. The confirm button is enabled only while firstPattern
 * is set, and a click on it discards that pattern and restarts.
 */
package com.taldeza.manage.ui.myacount;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taldeza.manage.R;
import com.taldeza.manage.base.BaseActivity;
import com.taldeza.manage.utils.LockPatternHelper;
import com.taldeza.manage.views.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置手势密码：画两次，一致后保存
 */
public class CreateGesturePasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stages that have a fixed prompt; updateStage copies the stage's message into the status
     * line.
     */
    enum Stage {
        FirstChoiceValid("再次绘制手势密码"),
        ChoiceConfirmed("手势密码设置成功");

        final String message;

        Stage(String message) {
            this.message = message;
        }
    }

    LockPatternView lockPatternView;
    PatternPreview patternDisplay;
    TextView statusText;
    Button cancelButton;
    Button confirmButton;
    List<LockPatternView.Cell> firstPattern;
    boolean firstPatternDrawn = false;
    int mode = 1;
    /**
     * Created once and reused, so every delayed clear posted by resetPatternView uses this same
     * Runnable instance.
     */
    Runnable clearRunnable = new PatternClearRunnable(this);

    @Override
    public int getLayoutId() {
        return R.layout.gesturepassword_create;
    }

    @Override
    protected void initViews() {
        lockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
        patternDisplay = (PatternPreview) findViewById(R.id.gesturepwd_create_preview);
        statusText = (TextView) findViewById(R.id.gesturepwd_create_text);
        cancelButton = (Button) findViewById(R.id.gesturepwd_create_cancel);
        confirmButton = (Button) findViewById(R.id.gesturepwd_create_confirm);
        lockPatternView.setOnPatternListener(new CreatePatternListener(this));
        lockPatternView.setTactileFeedbackEnabled(true);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        statusText.setText("绘制手势密码，至少连接4个点");
        // Runs after the prompt is set, so the confirm button matches whether a first pattern is
        // currently stored.
        updateButtons();
    }

    @Override
    public void onClick(View v) {
        // Any click that is not the cancel button is handled as the confirm button, which here
        // acts as a redraw.
        if (v.getId() == R.id.gesturepwd_create_cancel) {
            finish();
        } else {
            // 重画：丢弃第一次的手势
            firstPatternDrawn = false;
            firstPattern = null;
            patternDisplay.setPattern(null);
            lockPatternView.clearPattern();
            // With firstPattern now null, initData restores the starting prompt and disables the
            // confirm button.
            initData();
        }
    }

    void updateStage(Stage stage) {
        statusText.setText(stage.message);
    }

    void showChoiceTooShort() {
        statusText.setText("至少连接4个点，请重新绘制");
    }

    void showConfirmWrong() {
        statusText.setText("与第一次绘制不一致，请重新绘制");
    }

    void resetPatternView() {
        // Shows the drawn pattern in the wrong state, then clears it 2000 ms later through
        // clearRunnable.
        lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        lockPatternView.postDelayed(clearRunnable, 2000);
    }

    void showFirstChoiceValid() {
        lockPatternView.clearPattern();
    }

    void showNeedToConfirm() {
        updateStage(Stage.FirstChoiceValid);
    }

    void updateButtons() {
        cancelButton.setEnabled(true);
        confirmButton.setEnabled(firstPattern != null);
    }

    void showPatternSaved() {
        updateStage(Stage.ChoiceConfirmed);
        // Saves firstPattern rather than the second drawing, so the first drawing has to be stored
        // before this is called.
        new LockPatternHelper(this).savePattern(firstPattern);
        showToast(Stage.ChoiceConfirmed.message);
        finish();
    }

    void startLockService(Class<?> cls) {
        startService(new Intent(this, cls));
    }

    /**
     * 第一次画的手势的小图
     */
    public static class PatternPreview extends View {
        /**
         * setPattern replaces a null argument with an empty list, so this is never null and onDraw
         * can call contains without a check.
         */
        private List<LockPatternView.Cell> pattern = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public PatternPreview(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        void setPattern(List<LockPatternView.Cell> pattern) {
            this.pattern = pattern == null ? new ArrayList<LockPatternView.Cell>() : pattern;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Each cell is a third of the shorter side, so the 3x3 grid stays square; a 300x240
            // view gets 80 px cells.
            float size = Math.min(getWidth(), getHeight()) / 3f;
            // Index i maps to row i / 3 and column i % 3; i = 5 is row 1, column 2, drawn at
            // (2.5*size, 1.5*size) with radius size/4, blue if that cell is in the pattern, light
            // gray otherwise.
            for (int i = 0; i < 9; i++) {
                paint.setColor(pattern.contains(LockPatternView.Cell.of(i / 3, i % 3)) ? Color.BLUE : Color.LTGRAY);
                canvas.drawCircle((i % 3 + 0.5f) * size, (i / 3 + 0.5f) * size, size / 4, paint);
            }
        }
    }
}
