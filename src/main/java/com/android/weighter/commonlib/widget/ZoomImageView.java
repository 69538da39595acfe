package com.android.weighter.commonlib.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows its picture fitted and centred. Pinch zooms (1x to 4x), a double tap toggles between fit
 * and 2x, a drag pans a zoomed picture, a long press performs the view's long click, and a tap
 * outside the picture goes to the white-space listener.
 */
public final class ZoomImageView extends ImageView {

	private static final float MAX_SCALE = 4f;

	public interface OnWhiteSpaceListener {
		void onWhiteSpaceClick(ZoomImageView view);
	}

	private Matrix baseMatrix = new Matrix();

	private Matrix zoomMatrix = new Matrix();

	private Matrix drawMatrix = new Matrix();

	private float[] values = new float[9];

	private GestureDetector gestureDetector;

	private ScaleGestureDetector scaleDetector;

	private OnWhiteSpaceListener whiteSpaceListener;

	public ZoomImageView(Context context) {
		this(context, null);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		gestureDetector = new GestureDetector(context, new GestureListener(this));
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
	}

	public void setOnWhiteSpaceListener(OnWhiteSpaceListener listener) {
		whiteSpaceListener = listener;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// The super constructor may set a drawable before the fields exist.
		if (zoomMatrix != null) {
			zoomMatrix.reset();
			fit();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		zoomMatrix.reset();
		fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// While zoomed, the drag belongs to the picture, not to a pager around it.
		if (getScale() > 1f && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return true;
	}

	/**
	 * Fits the picture inside the view, centred.
	 */
	private void fit() {
		Drawable drawable = getDrawable();
		baseMatrix.reset();
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
				&& getWidth() > 0 && getHeight() > 0) {
			RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, getWidth(), getHeight());
			baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		}
		apply();
	}

	private void apply() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(zoomMatrix);
		setImageMatrix(drawMatrix);
	}

	float getScale() {
		zoomMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * The picture's bounds on screen, or null without a picture.
	 */
	RectF getDisplayRect() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return null;
		}
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawMatrix.mapRect(rect);
		return rect;
	}

	void zoom(float factor, float focusX, float focusY) {
		float scale = getScale();
		// The total scale stays within 1x..MAX_SCALE.
		if (scale * factor < 1f) {
			factor = 1f / scale;
		} else if (scale * factor > MAX_SCALE) {
			factor = MAX_SCALE / scale;
		}
		zoomMatrix.postScale(factor, factor, focusX, focusY);
		keepInView();
	}

	void pan(float dx, float dy) {
		zoomMatrix.postTranslate(dx, dy);
		keepInView();
	}

	/**
	 * A picture smaller than the view is centred; a larger one leaves no gap at its edges.
	 */
	private void keepInView() {
		apply();
		RectF rect = getDisplayRect();
		if (rect == null) {
			return;
		}
		float dx = 0;
		float dy = 0;
		if (rect.width() <= getWidth()) {
			dx = (getWidth() - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < getWidth()) {
			dx = getWidth() - rect.right;
		}
		if (rect.height() <= getHeight()) {
			dy = (getHeight() - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < getHeight()) {
			dy = getHeight() - rect.bottom;
		}
		zoomMatrix.postTranslate(dx, dy);
		apply();
	}

	void onTap(float x, float y) {
		RectF rect = getDisplayRect();
		if (rect != null && rect.contains(x, y)) {
			performClick();
		} else if (whiteSpaceListener != null) {
			whiteSpaceListener.onWhiteSpaceClick(this);
		}
	}

	static final class GestureListener extends GestureDetector.SimpleOnGestureListener {

		final ZoomImageView view;

		GestureListener(ZoomImageView view) {
			this.view = view;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			view.onTap(e.getX(), e.getY());
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			if (view.getScale() > 1f) {
				view.zoom(1f / view.getScale(), e.getX(), e.getY());
			} else {
				view.zoom(2f, e.getX(), e.getY());
			}
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			view.pan(-distanceX, -distanceY);
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			view.performLongClick();
		}
	}

	static final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

		final ZoomImageView view;

		ScaleListener(ZoomImageView view) {
			this.view = view;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			view.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
			return true;
		}
	}
}
