/*
 * Shows one role as a rounded card with an icon, a title, a player number and a background that
 * can cross-fade to one of three transition drawables. setRole fills the icon and title from the
 * role's resource ids, or hides the card when the role is null. A tap on the icon passes the role
 * last given to setRole to the description controller last given to setRoleGuideView.
 */
package ir.evnovik.games.mafia.client.view.widget;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import evnovik.app.DrawableIds;
import evnovik.app.MafiaLayoutIds;
import evnovik.app.RoleDescriptionController;
import evnovik.app.RoleImageController;
import evnovik.app.RoleInfo;
import evnovik.app.ViewIds;

public class RoleImageView extends CardView implements RoleImageController {
    public View backgroundView;
    public ImageView roleImage;
    public TextView playerNumberText;
    public TextView roleName;

    public RoleDescriptionController roleGuide;
    public RoleInfo role;

    public RoleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflates the layout with this card as parent, so the findViewById lookups below search
        // the inflated children.
        inflate(getContext(), MafiaLayoutIds.role_image_view, this);
        backgroundView = findViewById(ViewIds.role_background);
        roleImage = findViewById(ViewIds.role_image);
        roleName = findViewById(ViewIds.role_name);
        playerNumberText = findViewById(ViewIds.player_number);

        roleImage.setOnClickListener(view -> {
            onRoleClick();
        });

        // Set the radius and elevation programmatically
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());
        float elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources().getDisplayMetrics());

        // Both values are in pixels converted from dp, so the 10 dp corner and 5 dp shadow keep
        // their look on any density; at density 3 the radius becomes 30 px.
        setRadius(radius);
        setElevation(elevation);
    }

    private void animateBackground(int drawableId) {
        backgroundView.setBackgroundResource(drawableId);
        // The resource must be a TransitionDrawable or this cast fails; startTransition fades from
        // its first layer to its second over 1000 ms.
        TransitionDrawable transition = (TransitionDrawable) backgroundView.getBackground();
        transition.startTransition(1000);
    }

    @Override
    public void onRoleClick() {
        // A description id of 0 means the role has no description resource, so the tap does
        // nothing; the same happens when no guide has been set.
        if (roleGuide == null || role.getDescription() == 0)
            return;
        roleGuide.showRole(role);
    }

    @Override
    public void clearPlayerNumber() {
        playerNumberText.setText("");
    }

    public void showFirstBackground() {
        animateBackground(DrawableIds.first_role_transition);
    }

    public void showSecondBackground() {
        animateBackground(DrawableIds.second_role_transition);
    }

    public void showThirdBackground() {
        animateBackground(DrawableIds.third_role_transition);
    }

    @Override
    public void setPlayerNumber(int number) {
        playerNumberText.setText(String.valueOf(number));
    }

    @Override
    public void setRole(RoleInfo role) {
        this.role = role;
        // The field is assigned before this check, so a null role also clears the stored role, and
        // GONE hides the card without keeping its layout space.
        if (role == null) {
            setVisibility(GONE);
            return;
        }
        // An icon id of 0 clears any icon left from a previous role instead of keeping it.
        if (role.getIcon() != 0)
            roleImage.setImageResource(role.getIcon());
        else
            roleImage.setImageDrawable(null);
        // A title id of 0 likewise blanks the name rather than leaving the previous role's title.
        if (role.getTitle() != 0)
            roleName.setText(role.getTitle());
        else
            roleName.setText("");
        setVisibility(VISIBLE);
    }

    public void setRoleGuideView(RoleDescriptionController roleGuide) {
        this.roleGuide = roleGuide;
    }
}
