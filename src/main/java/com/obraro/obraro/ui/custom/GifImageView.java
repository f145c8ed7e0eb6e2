/*
 * Plays an animated GIF from the app's assets in a loop and sizes the view to the GIF's own
 * dimensions. init decodes the asset once into a Movie and records its size and duration.
 * onMeasure reports that size, and onDraw picks the frame from elapsed uptime and then requests
 * the next draw.
 */
package com.obraro.obraro.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class GifImageView extends View {

	private InputStream gifInputStream;
	private Movie gifMovie;
	private int movieWidth, movieHeight;
	private long movieDuration;
	private long movieStart;
	
	public GifImageView(Context context) {
		super(context);
		init(context);
	}
	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public GifImageView(Context context, AttributeSet attrs, int dStyleAttr) {
		super(context, attrs, dStyleAttr);
		init(context);
	}
	
	private void init(Context context) {
		setFocusable(true);
		try {
			// If opening the asset throws, the exception is swallowed, leaving the movie null and
			// the size 0x0, so onDraw draws nothing.
			gifInputStream = context.getAssets().open("ipl_menu_icon.gif");
			gifMovie = Movie.decodeStream(gifInputStream);
			movieWidth = gifMovie.width();
			movieHeight = gifMovie.height();
			movieDuration = gifMovie.duration();
		}
		catch (IOException ioException) {
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The GIF's own size is reported whatever the parent's measure specs allow.
		setMeasuredDimension(movieWidth, movieHeight);
	}
	
	public int getMovieWidth() {
		return movieWidth;
	}
	public int getMovieHeight() {
		return movieHeight;
	}
	public long getMovieDuration() {
		return movieDuration;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		long runTime = SystemClock.uptimeMillis();
		
		// The first draw fixes the start time that later frames are measured from.
		if (movieStart == 0) {
			movieStart = runTime;
		}
		
		if (gifMovie!=null) {
			int duration = gifMovie.duration();
			// A zero duration would make the modulo below divide by zero, so one second is used
			// instead.
			if (duration == 0) duration = 1000;
			
			// E.g. 2500 ms since the start with a 1000 ms GIF gives frame time 500.
			int reltime = (int) ((runTime - movieStart) % duration);
			gifMovie.setTime(reltime);
			gifMovie.draw(canvas, 0, 0);
			
			// Requesting another draw on every frame keeps the animation looping for as long as
			// the view is drawn.
			invalidate();
		}
	}
	
}
