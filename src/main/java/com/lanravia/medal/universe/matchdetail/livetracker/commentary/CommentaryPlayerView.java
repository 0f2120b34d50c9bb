/*
 * Shows one player in the live commentary: the player's photo, a display name, an optional
 * direction arrow, the team badge and a rounded background in the section colour. The constructor
 * inflates the layout into this frame and keeps its five child views in fields. bind then fills
 * those views from a PlayerItem and two flags, and can be called again on the same instance to
 * show another player.
 */
package com.lanravia.medal.universe.matchdetail.livetracker.commentary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.model3.PlayerItem;
import app.model3.PlayerBasic;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

import com.fenvidor.smx.misc.platform.AppServices.Placeholders;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.AppUtils.DrawableBuilder;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CommentaryPlayerView
  extends FrameLayout
{
  /**
   * Map from view id to view, created on first lookup. It is filled by _$_findCachedViewById and
   * emptied by _$_clearFindViewByIdCache; neither the constructor nor bind reads it.
   */
  private HashMap _$_findViewCache;
  private ImageView playerImage;
  private ImageView arrowImage;
  private ImageView teamImage;
  private RtlTextView nameText;
  private View rootLayout;
  
  public CommentaryPlayerView(Context paramContext)
  {
    this(paramContext, null, 0);
  }
  
  public CommentaryPlayerView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }
  
  public CommentaryPlayerView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    // With attachToRoot true the layout becomes a child of this frame, so each lookup below
    // searches the inflated tree. A missing id fails its not-null check here rather than later in
    // bind.
    View localView = LayoutInflater.from(paramContext).inflate(R.layout.m_match_detail_livetracker_commentary_player, (ViewGroup)this, true);
    View localView1 = localView.findViewById(R.id.img_player);
    Intrinsics.checkExpressionValueIsNotNull(localView1, "view.findViewById(R.id.img_player)");
    this.playerImage = ((ImageView)localView1);
    localView1 = localView.findViewById(R.id.img_icon);
    Intrinsics.checkExpressionValueIsNotNull(localView1, "view.findViewById(R.id.img_icon)");
    this.arrowImage = ((ImageView)localView1);
    localView1 = localView.findViewById(R.id.img_team);
    Intrinsics.checkExpressionValueIsNotNull(localView1, "view.findViewById(R.id.img_team)");
    this.teamImage = ((ImageView)localView1);
    localView1 = localView.findViewById(R.id.txt_title);
    Intrinsics.checkExpressionValueIsNotNull(localView1, "view.findViewById(R.id.txt_title)");
    this.nameText = ((RtlTextView)localView1);
    localView1 = localView.findViewById(R.id.root);
    Intrinsics.checkExpressionValueIsNotNull(localView1, "view.findViewById(R.id.root)");
    this.rootLayout = localView1;
  }
  
  /**
   * The first flag wins: when it is true the green right arrow shows whatever the second flag is.
   * The red left arrow shows only when the first flag is false and the second is true, and both
   * false hide the arrow. For example, bind(false, true, item) gives the red arrow, turned 180
   * degrees in a left-to-right layout.
   */
  public final void bind(boolean paramBoolean1, boolean paramBoolean2, PlayerItem paramPlayerItem)
  {
    Intrinsics.checkParameterIsNotNull(paramPlayerItem, "smPlayer");
    String localObject1;
    ImageView localObject2;
    // A null player image URL is replaced by the placeholder user URL. Both branches bind into
    // playerImage with the player placeholder drawable.
    if (paramPlayerItem.playerBasic().imageUrl() == null)
    {
      localObject1 = Placeholders.getUserUrl();
      localObject2 = this.playerImage;
      AppUtils.setImageBinder(localObject1, (View)localObject2, localObject2, Placeholders.getPlayer(), 1);
    }
    else
    {
      localObject1 = paramPlayerItem.playerBasic().imageUrl();
      localObject2 = this.playerImage;
      AppUtils.setImageBinder(localObject1, (View)localObject2, localObject2, Placeholders.getPlayer(), 1);
    }
    RtlTextView localRtlTextView = this.nameText;
    String localShortName = paramPlayerItem.playerBasic().name().shortName();
    // The full name is used only when the short name is null, so an empty short name gives an
    // empty label.
    localRtlTextView.setText(localShortName != null ? (CharSequence)localShortName : (CharSequence)paramPlayerItem.playerBasic().name().fullName());
    if ((!paramBoolean1) && (!paramBoolean2))
    {
      this.arrowImage.setVisibility(View.GONE);
    }
    else
    {
      this.arrowImage.setVisibility(View.VISIBLE);
      int arrowResource;
      if (paramBoolean1) {
        arrowResource = R.drawable.medal_line_up_green_right_arrow;
      } else {
        arrowResource = R.drawable.medal_line_up_red_left_arrow;
      }
      this.arrowImage.setImageResource(arrowResource);
      // the arrow drawables point for RTL layouts, so flip them otherwise
      if (!RtlUtils.isRtl()) {
        this.arrowImage.setRotation(180.0F);
      }
    }
    PlayerBasic localTeam = paramPlayerItem.team();
    // A missing team and a team with no image URL both fall back to the placeholder team URL. The
    // else branch repeats the null check on team() before it reads the URL.
    if ((localTeam != null ? localTeam.imageUrl() : null) == null)
    {
      localObject1 = Placeholders.getTeamUrl();
      localObject2 = this.teamImage;
      AppUtils.setImageBinder(localObject1, (View)localObject2, localObject2, Placeholders.getTeam());
    }
    else
    {
      PlayerBasic localTeam1 = paramPlayerItem.team();
      if (localTeam1 != null) {
        localObject1 = localTeam1.imageUrl();
      } else {
        localObject1 = null;
      }
      localObject2 = this.teamImage;
      AppUtils.setImageBinder(localObject1, (View)localObject2, localObject2, Placeholders.getTeam());
    }
    View localRoot = this.rootLayout;
    Integer localInteger = Integer.valueOf(0);
    Context localContext = getContext();
    Intrinsics.checkExpressionValueIsNotNull(localContext, "context");
    // The background is rebuilt on every bind from 0, the radius_32 dimension in pixels, and the
    // theme's sectionBackground colour passed twice.
    localRoot.setBackground((Drawable)DrawableBuilder.builder(localInteger, localContext.getResources().getDimensionPixelOffset(R.dimen.radius_32), ThemeUtils.readColor(this.rootLayout.getContext(), R.attr.sectionBackground), ThemeUtils.readColor(this.rootLayout.getContext(), R.attr.sectionBackground)));
  }
  
  public void _$_clearFindViewByIdCache()
  {
    HashMap localHashMap = this._$_findViewCache;
    if (localHashMap != null) {
      localHashMap.clear();
    }
  }
  
  /**
   * On a miss, findViewById is called and its result is stored. A stored null still counts as a
   * miss, so the next call with that id searches again.
   */
  public View _$_findCachedViewById(int paramInt)
  {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View localView2 = (View)this._$_findViewCache.get(Integer.valueOf(paramInt));
    View localView1 = localView2;
    if (localView2 == null)
    {
      localView1 = findViewById(paramInt);
      this._$_findViewCache.put(Integer.valueOf(paramInt), localView1);
    }
    return localView1;
  }
}
