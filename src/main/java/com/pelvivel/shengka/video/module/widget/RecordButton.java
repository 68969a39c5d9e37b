/*
 * A touch sequence drives each recording. ACTION_DOWN starts a MediaRecorder writing to a
 * timestamped file under the cache, ACTION_MOVE switches the cancel state, and ACTION_UP or
 * ACTION_CANCEL ends the recording through finishRecord, which either hands the file on or deletes
 * it. A non-null mRecorder marks a recording in progress; startRecord, finishRecord and the tick
 * each check it, so repeated downs or ups do nothing extra. While recording, a main-thread tick
 * refreshes the seconds in one reused dialog and stops at the cap. The listener also hears when
 * recording starts and when the dialog shows and goes away.
 */
package com.pelvivel.shengka.video.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

import java.io.File;

/**
 * Press and hold to record a voice comment (AMR). While the finger is down a small recorder
 * window shows the elapsed time; sliding up past the button and letting go cancels. Letting go
 * otherwise hands the file and its length in seconds to the listener, unless it is shorter than
 * a second. A recording stops by itself after a minute.
 */
public class RecordButton extends AppCompatTextView {
    private static final String TAG = RecordButton.class.getSimpleName();
    /**
     * Recordings shorter than this are thrown away with a toast.
     */
    private static final long MIN_DURATION_MS = 1000;
    private static final long MAX_DURATION_MS = 60 * 1000;

    /**
     * Uses the main looper, so the tick runs on the UI thread alongside touch handling.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnFinishedRecordListener mOnFinishedRecordListener;
    /**
     * Non-null exactly while a recording runs: it is set only after start() succeeds and cleared
     * in finishRecord.
     */
    private MediaRecorder mRecorder;
    private String mAudioPath;
    /**
     * Taken from elapsedRealtime, which a change of the wall clock does not move.
     */
    private long mStartTime;
    /**
     * True while the finger is more than one button height above the button.
     */
    private boolean mCanceling;
    /**
     * The button's label from before recording, put back when recording ends.
     */
    private CharSequence mNormalText;
    private Dialog mRecordDialog;
    private TextView mDialogText;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // A post left over after finishRecord finds no recorder and stops here.
            if (mRecorder == null) {
                return;
            }
            long elapsed = SystemClock.elapsedRealtime() - mStartTime;
            // Ticks come about once a second from the start, so the cap is met at the first tick
            // at or after 60 s, and the file is kept like a normal recording.
            if (elapsed >= MAX_DURATION_MS) {
                finishRecord(false);
                return;
            }
            updateDialogText(elapsed);
            mHandler.postDelayed(this, 1000);
        }
    };

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener onFinishedRecordListener) {
        this.mOnFinishedRecordListener = onFinishedRecordListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the gesture, which would arrive here as
                // ACTION_CANCEL and discard the recording.
                getParent().requestDisallowInterceptTouchEvent(true);
                startRecord();
                // The event is claimed even if recording could not start, so the later UP still
                // reaches finishRecord, which then returns at once.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRecorder != null) {
                    // Y is measured from the button's top: with a 48 px button, a finger at y =
                    // -60 is in the cancel zone and one at y = -30 is not.
                    boolean cancel = event.getY() < -getHeight();
                    // The dialog text changes only when the finger enters or leaves the zone, not
                    // on every move.
                    if (cancel != mCanceling) {
                        mCanceling = cancel;
                        updateDialogText(SystemClock.elapsedRealtime() - mStartTime);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                finishRecord(mCanceling);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture always discards, wherever the finger is.
                finishRecord(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecord() {
        if (mRecorder != null) {
            return;
        }
        // Uses the external cache when it is available and the internal cache otherwise.
        File dir = new File(getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir(), "voice");
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.e(TAG, "cannot create " + dir);
            return;
        }
        mAudioPath = new File(dir, "voice_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        MediaRecorder recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, then prepare
            // and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(mAudioPath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // No microphone or no permission.
            LogUtils.e(TAG, "record failed: " + e.getMessage());
            // The recorder is freed and the partial file removed; the button, dialog and listener
            // are left untouched.
            recorder.release();
            new File(mAudioPath).delete();
            return;
        }
        // Stored only now, so mRecorder never points at a recorder that failed to start.
        mRecorder = recorder;
        mStartTime = SystemClock.elapsedRealtime();
        mCanceling = false;
        mNormalText = getText();
        setText(R.string.record_release_to_finish);
        setPressed(true);
        showRecordDialog();
        if (mOnFinishedRecordListener != null) {
            mOnFinishedRecordListener.recording();
        }
        // The first tick runs right away and shows 0 seconds.
        mHandler.post(mTick);
    }

    /**
     * Stops the recorder; the file goes to the listener unless cancel is set or it is too short.
     */
    private void finishRecord(boolean cancel) {
        if (mRecorder == null) {
            return;
        }
        // Removed first so no tick runs against a recorder being torn down.
        mHandler.removeCallbacks(mTick);
        // Measured before stop, so the time stop takes is not counted.
        long duration = SystemClock.elapsedRealtime() - mStartTime;
        boolean saved = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() leaves no valid file.
            saved = false;
        }
        // Released on both paths, because a failed stop still leaves a recorder to free.
        mRecorder.release();
        mRecorder = null;
        setPressed(false);
        setText(mNormalText);
        dismissRecordDialog();

        // The toast is only for a short take the user meant to keep; a cancel or a failed stop
        // shows none.
        if (!cancel && saved && duration < MIN_DURATION_MS) {
            ToastUtils.showSmallToast(getContext().getString(R.string.record_too_short));
        }
        // Every discard path deletes the file, so cancelled or broken takes leave nothing in the
        // cache.
        if (cancel || !saved || duration < MIN_DURATION_MS) {
            new File(mAudioPath).delete();
            return;
        }
        if (mOnFinishedRecordListener != null) {
            // Whole seconds, rounded down: 1999 ms gives 1 and 60000 ms gives 60.
            mOnFinishedRecordListener.onFinishedRecord(mAudioPath, (int) (duration / 1000));
        }
    }

    private void showRecordDialog() {
        // Built on the first recording and reused afterwards.
        if (mRecordDialog == null) {
            Context context = getContext();
            float density = getResources().getDisplayMetrics().density;
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            int padding = (int) (20 * density);
            content.setPadding(padding, padding, padding, padding);
            content.setBackgroundResource(R.drawable.shape_toast_bg);
            ImageView mic = new ImageView(context);
            mic.setImageResource(R.drawable.ic_record);
            int micSize = (int) (64 * density);
            content.addView(mic, new LinearLayout.LayoutParams(micSize, micSize));
            mDialogText = new TextView(context);
            mDialogText.setTextColor(Color.WHITE);
            mDialogText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mDialogText.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = (int) (10 * density);
            content.addView(mDialogText, textParams);

            mRecordDialog = new Dialog(context);
            mRecordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mRecordDialog.setContentView(content);
            // Back cannot close it during a recording; only dismissRecordDialog does.
            mRecordDialog.setCancelable(false);
            Window window = mRecordDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The finger stays on the button: the window takes no touches and no focus.
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                // The rest of the screen is not dimmed behind the window.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            mRecordDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (mOnFinishedRecordListener != null) {
                        mOnFinishedRecordListener.onShow();
                    }
                }
            });
            mRecordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mOnFinishedRecordListener != null) {
                        mOnFinishedRecordListener.onDismiss();
                    }
                }
            });
        }
        // Clears the text left from the previous recording before the dialog shows.
        updateDialogText(0);
        mRecordDialog.show();
    }

    private void dismissRecordDialog() {
        if (mRecordDialog != null && mRecordDialog.isShowing()) {
            mRecordDialog.dismiss();
        }
    }

    private void updateDialogText(long elapsedMs) {
        // Null until the dialog is first built.
        if (mDialogText == null) {
            return;
        }
        String hint = getContext().getString(mCanceling ? R.string.record_release_to_cancel : R.string.record_slide_up_to_cancel);
        // Shows whole seconds, a double-quote mark, then the hint on the next line: 5300 ms shows
        // 5" above the hint.
        mDialogText.setText(elapsedMs / 1000 + "\"\n" + hint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Discards a recording that is still running when the view leaves the window; with none
        // running, finishRecord returns at once.
        finishRecord(true);
    }

    public interface OnFinishedRecordListener {
        /**
         * @param audioPath the recorded AMR file
         * @param time      its length in whole seconds (at least 1)
         */
        void onFinishedRecord(String audioPath, int time);

        /**
         * The recorder window appeared.
         */
        void onShow();

        /**
         * The recorder window went away.
         */
        void onDismiss();

        /**
         * Recording started.
         */
        void recording();
    }
}
