/*
 * Builds RecyclerView item animations: added items fade in to full opacity and return to zero
 * translation, while changed items fade out as they slide by the change offset, both using the
 * base animator's duration and interpolator.
 */
package evnovik.app;

import androidx.recyclerview.widget.RecyclerView;

public class FadeItemAnimator<T> extends ItemAnimatorBase<T> {
	@Override
	public void resetViewAlpha(RecyclerView.ViewHolder holder) {
		ViewAnimations.setAlpha(holder.itemView, 1f);
	}

	@Override
	public ViewPropertyAnimation animateAddFade(RecyclerView.ViewHolder holder) {
		return ViewAnimations.animate(holder.itemView)
			.translationX(0f)
			.translationY(0f)
			.setDuration(m())
			.alpha(1f)
			.setInterpolator(getInterpolator());
	}

	@Override
	public ViewPropertyAnimation animateChangeFade(RecyclerView.ViewHolder holder, ItemAnimatorBase.ChangeInfo changeInfo) {
		return ViewAnimations.animate(holder.itemView)
			.setDuration(m())
			.alpha(0f)
			.translationX(changeInfo.toX - changeInfo.fromX)
			.translationY(changeInfo.toY - changeInfo.fromY)
			.setInterpolator(getInterpolator());
	}
}
