// Stands in for the speech-bars widget RecognitionProgressView (com.github.zagum
// speechrecognitionview, published outside Maven): draws one rounded bar per colour, listens to the
// speech recognizer it is given, passes the events on to the listener set on it, and scales the
// bars with the voice level while playing.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

public class RecognitionProgressView extends View implements RecognitionListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private RecognitionListener listener;
    private int[] colors = {0xFF616161, 0xFF757575, 0xFF9E9E9E, 0xFFBDBDBD, 0xFFE0E0E0};
    private int[] maxHeights = {20, 24, 18, 23, 16};
    private float density;
    private int radius = 5;
    private int spacing = 11;
    private int idleAmplitude = 2;
    private float level;
    private boolean playing;

    public RecognitionProgressView(Context context) { this(context, null); }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        if (recognizer != null) recognizer.setRecognitionListener(this);
    }

    public void setRecognitionListener(RecognitionListener listener) { this.listener = listener; }

    public void setColors(int[] colors) { this.colors = colors.clone(); invalidate(); }

    public void setBarMaxHeightsInDp(int[] heights) { maxHeights = heights.clone(); invalidate(); }

    public void setCircleRadiusInDp(int radius) { this.radius = radius; invalidate(); }

    public void setSpacingInDp(int spacing) { this.spacing = spacing; invalidate(); }

    public void setIdleStateAmplitudeInDp(int amplitude) { idleAmplitude = amplitude; invalidate(); }

    /**
     * This stub ignores the radius and has no rotation. In the library it sets the radius of the
     * circle the bars rotate on during their idle animation.
     */
    public void setRotationRadiusInDp(int radius) {}

    /**
     * This only sets the flag and redraws, with no animation; bar heights then follow the last
     * onRmsChanged level. In the library, play() starts the bars' animation.
     */
    public void play() { playing = true; invalidate(); }

    public void stop() { playing = false; level = 0; invalidate(); }

    public boolean isPlaying() { return playing; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = colors.length;
        float width = 2 * radius * density;
        float total = count * width + (count - 1) * spacing * density;
        float x = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float max = i < maxHeights.length ? maxHeights[i] : maxHeights[maxHeights.length - 1];
            float h = (playing ? Math.max(idleAmplitude, max * level) : idleAmplitude) * density + width;
            paint.setColor(colors[i]);
            bar.set(x, cy - h / 2f, x + width, cy + h / 2f);
            canvas.drawRoundRect(bar, width / 2f, width / 2f, paint);
            x += width + spacing * density;
        }
    }

    @Override public void onReadyForSpeech(Bundle params) { if (listener != null) listener.onReadyForSpeech(params); }

    @Override public void onBeginningOfSpeech() { if (listener != null) listener.onBeginningOfSpeech(); }

    @Override
    public void onRmsChanged(float rmsdB) {
        level = Math.max(0f, Math.min(1f, rmsdB / 10f));
        invalidate();
        if (listener != null) listener.onRmsChanged(rmsdB);
    }

    @Override public void onBufferReceived(byte[] buffer) { if (listener != null) listener.onBufferReceived(buffer); }

    @Override public void onEndOfSpeech() { if (listener != null) listener.onEndOfSpeech(); }

    @Override public void onError(int error) { if (listener != null) listener.onError(error); }

    @Override public void onResults(Bundle results) { if (listener != null) listener.onResults(results); }

    @Override public void onPartialResults(Bundle partialResults) { if (listener != null) listener.onPartialResults(partialResults); }

    @Override public void onEvent(int eventType, Bundle params) { if (listener != null) listener.onEvent(eventType, params); }
}
