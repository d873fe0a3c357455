/*
 * Shows each entry of a LapList as one row inflated from the given layout resource.
 * createViewHolder inflates a row and records each holder it makes in viewHolders. bindViewHolder
 * hands off to bindLap, which fills in the lap number and two formatted times and may fade the row
 * in. lastAnimatedPosition is shared across all binds, so a row fades in only when its position is
 * higher than every position animated before it.
 */
package app.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.velvanex.xtop.R;

import app.ui.holder.LinearViewHolder;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public class LapAdapter extends BaseAdapter {

	public final LapList laps;
	public final Context context;
	public final int resourceId;

	/**
	 * Starts at -1 so that position 0, the first lap, passes the position > lastAnimatedPosition
	 * test and animates.
	 */
	public int lastAnimatedPosition;
	/**
	 * Receives every holder this adapter creates, in creation order; nothing in this class removes
	 * them.
	 */
	public final ArrayList viewHolders;

	public LapAdapter(LapList laps, Context context, int resourceId) {
		Intrinsics.checkNotNullParameter(laps, "laps");

		Intrinsics.checkNotNullParameter(context, "context");

		this.laps = laps;
		this.context = context;
		this.resourceId = resourceId;

		// For example, binding positions 0, 1 and 2 in turn animates each one and leaves this at
		// 2; rebinding position 1 later fails 1 > 2 and skips the fade.
		this.lastAnimatedPosition = -1;

		this.viewHolders = new ArrayList();
	}

	@Override
	public final BaseViewHolder createViewHolder(ViewGroup viewGroup) {
		Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

		// attachToRoot is false, so the parent only supplies layout params and the list attaches
		// the row itself.
		View lapContainer = LayoutInflater.from(viewGroup.getContext()).inflate(this.resourceId, viewGroup, false);

		Intrinsics.checkNotNullExpressionValue(lapContainer, "view");

		LinearViewHolder baseViewHolder = new LinearViewHolder(lapContainer);

		this.viewHolders.add(baseViewHolder);

		return baseViewHolder;
	}

	@Override
	public void bindViewHolder(BaseViewHolder baseViewHolder, int position) {
		this.bindLap((LinearViewHolder)baseViewHolder, position);
	}

	@Override
	public final int getItemCount() {
		return this.laps.size();
	}

	public void bindLap(LinearViewHolder viewHolder, final int position) {
		View lapContainer = viewHolder.container;

		TextView lapNumberTextView = (TextView)lapContainer.findViewById(R.id.lap_number);
		Intrinsics.checkNotNullExpressionValue(lapNumberTextView, "lapContainer.findViewById(R.id.lap_number)");

		// Positions are zero-based, so position 0 is shown as lap 1.
		lapNumberTextView.setText(String.valueOf(position + 1));

		TextView currentLapTeaxtView = (TextView)lapContainer.findViewById(R.id.current_lap);
		Intrinsics.checkNotNullExpressionValue(currentLapTeaxtView, "lapContainer.findViewById(R.id.current_lap)");

		// The current_lap text shows the entry's endMillis.
		long currentLapDuration = ((LapTime)this.laps.get(position)).endMillis;
		String formattedTime = TimeFormatUtil.format(true, currentLapDuration);
		currentLapTeaxtView.setText(formattedTime);

		TextView lapDifferenceTextView = (TextView)lapContainer.findViewById(R.id.lap_difference);
		Intrinsics.checkNotNullExpressionValue(lapDifferenceTextView, "lapContainer.findViewById(R.id.lap_difference)");

		// The lap_difference text shows the entry's startMillis, passed through the same formatter
		// call with the same flag.
		long startMillis = ((LapTime)this.laps.get(position)).startMillis;
		String formattedTimeDifference = TimeFormatUtil.format(true, startMillis);
		lapDifferenceTextView.setText(formattedTimeDifference);

		View itemView = viewHolder.itemView;
		Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");

		// Check if this lap is newer than the last animated lap
		if (position > this.lastAnimatedPosition) {
			// Apply the animation
			Animation animation = AnimationUtils.loadAnimation(this.context, android.R.anim.fade_in);
			// 200 ms replaces the default duration of the platform fade_in animation.
			animation.setDuration(200);
			itemView.startAnimation(animation);

			// Update the lastAnimatedPosition
			this.lastAnimatedPosition = position;
		}
	}
}
