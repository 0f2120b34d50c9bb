package video2;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.widget.VideoView;

public class VolumeVideoView extends VideoView
{
            
        /**
         * To get notified when muted state changes
         */
        public interface MuteListener
        {
                /**
                 * Either callback may arrive more than once for a single change, because setVolume
                 * and its callers both notify.
                 */
                void onUnmuted();
                
                void onMuted();
        }
        
        
        /* Media player keep reference to use for muting. */
        private MediaPlayer mediaPlayer;
        /* Muting state to preserve between configuration changes. */
        private boolean muted = false, volumeInitialized = false;
        /**
         * The wrapper handed to the superclass, which chains the caller's listener.
         */
        private MediaPlayer.OnPreparedListener preparedListener;
        /* Listener to notify when muted state changes. */
        private MuteListener muteListener;
        
        public VolumeVideoView (Context context) {
                super(context);
        }
        
        public VolumeVideoView (Context context, AttributeSet attrs) {
                this(context, attrs, 0);
        }
        
        public VolumeVideoView (Context context, AttributeSet attrs, int defStyle) {
                super(context, attrs, defStyle);
        }
        
        /**
         * Calculate the proper width/height of the video view surface so that it keeps video aspect ratio.
         * 
         * @param videoWidth
         * @param videoHeight
         */
        private void fitToAspect (int videoWidth, int videoHeight)
        {
               int sw = getWidth();
               int sh = getHeight();
               
                // Before the first layout the width and height can be zero, so the measured size
                // is used instead. If either is still zero, the surface gets that size unscaled.
                if (sh == 0 || sw == 0)
                {
                        sw = getMeasuredWidth();
                        sh = getMeasuredHeight();
                }
                
                int childWidth = sw, childHeight = sh;
                
                if (sh != 0 && sw != 0)
                {
                        double videoAspectRatio = (double)videoWidth / (double)videoHeight;
                        double screenAspectRatio = (double)sw / (double)sh;
                        
                        if (videoAspectRatio > screenAspectRatio)
                        {
                                childHeight = (int)((double)childWidth / videoAspectRatio);
                        }
                        else if (screenAspectRatio > videoAspectRatio)
                                childWidth = (int)((double)childHeight * videoAspectRatio);
                }
                
                /* setting the new width and height.*/
                getHolder().setFixedSize(childWidth, childHeight);
                requestLayout();
                invalidate();
        }
        
        /**
         * MediaPlayer constraction is done inside our view surface. this method keeps media player reference for mute/unmute functions.
         * If it's first time applying mute is applied according to rington sound mode.
         * 
         * @param mp
         */
        private void setMediaPlayer (MediaPlayer mp)
        {
                this.mediaPlayer = mp;
                
                // The ringer mode is read only for the first prepared player. The flag is set
                // before the AudioManager check, so a missing service skips this step for good.
                if (!volumeInitialized)
                {
                        volumeInitialized = true;
                        
                        AudioManager am = ((AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE));
                        if (am == null)
                                return;
                        
                        switch (am.getRingerMode())
                        {
                                case AudioManager.RINGER_MODE_SILENT:
                                case AudioManager.RINGER_MODE_VIBRATE:
                                        mute();
                                break;

                                case AudioManager.RINGER_MODE_NORMAL:
                                        unmute();
                                break;
                        }
                        
                        
                        return;
                }
                
                /* means screen is rotated */
                if (isMuted())
                {
                        // Later players, such as one prepared again after rotation, keep the
                        // previous muted state instead of rereading the ringer mode.
                        setVolume(0);
                        if (muteListener != null)
                                muteListener.onMuted();
                        
                        return;
                }
                
                AudioManager am = ((AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE));
                if (am == null)
                        return;
                
                // Here the music stream level is used as a percentage, without unmute's 20 percent
                // floor. For example, 6 of 15 gives 40.
                setVolume((100 * am.getStreamVolume(AudioManager.STREAM_MUSIC)) / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                if (muteListener != null)
                        muteListener.onUnmuted();
        }
        
        private void setVolume (int vol)
        {
                AudioManager am = ((AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE));
                if (am == null)
                        return;
                
                int MAX = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // vol arrives as a percentage (0 to 100) and is scaled, rounded up, to the stream's
                // maximum index, so a percentage made from an index gives that index back. With
                // MAX 15, vol 0 gives level 0.0, vol 40 gives 1 - ln9/ln15, about 0.19, vol 6 (index
                // 1) about 0.03, and vol 100 gives 1.0.
                int diff = MAX - (vol * MAX + 99) / 100;
                /* logarithmic volume curve; a non-positive difference counts as full volume */
                float level = (float)(1.0 - (diff > 0 ? Math.log(diff) : 0.0) / Math.log(MAX));
                
                // Levels at or below 0.001 count as muted, so this method also decides the muted
                // flag and notifies the listener, not only mute() and unmute().
                if (level <= 0.001)
                {
                        muted = true;
                        
                        if (muteListener != null)
                                muteListener.onMuted();
                }
                else
                {
                        muted = false;
                        
                        if (muteListener != null)
                                muteListener.onUnmuted();
                }
                
                // Errors from the player, such as a call after release, are ignored, and the flag
                // and listener have already been updated by then.
                if (mediaPlayer != null)
                        try { mediaPlayer.setVolume(level, level); } catch (Throwable t) { }
        }
        
        /**
         * in some cases subclass handle onPrepared event.
         * then update screen width and height.
         * this method updates dimension according to current video size.
         */
        public void applyVideoSize ()
        {
                // Does nothing until a player has been prepared. Errors from a player in an
                // invalid state are ignored.
                if (mediaPlayer != null)
                        
                        try
                        {
                                int vw = mediaPlayer.getVideoWidth();
                                int vh = mediaPlayer.getVideoHeight();
                                
                                fitToAspect(vw, vh);
                        }
                        catch (Throwable t) { }
        }
        
        /**
         * @return is player sound currently muted
         */
        public boolean isMuted () {
                return muted;
        }
        
        /**
         * mutes current video player without changing system audio volume.
         */
        public void mute ()
        {
                muted = true;
                setVolume(0);
                
                if (muteListener != null)
                        muteListener.onMuted();
        }
        
        /**
         * unmutes current video player without changing system audio volume, using its current value (at least 20 percent).
         */
        public void unmute ()
        {
                AudioManager am = ((AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE));
                if (am == null)
                        return;
                
                int vol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                int MAX = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                
                muted = false;
                // Integer division: 2 of 15 gives 13, which is raised to 20 below, and 3 of 15
                // gives exactly 20.
                vol =  (100 * vol) / MAX;
                
                setVolume(vol >= 20 ? vol : 20);
                if (muteListener != null)
                        muteListener.onUnmuted();
        }
        
        @Override
        protected ContextMenu.ContextMenuInfo getContextMenuInfo ()
        {
                return super.getContextMenuInfo();
        }
        
        @Override
        protected void onConfigurationChanged (Configuration newConfig)
        {
                super.onConfigurationChanged(newConfig);
                // Re-fit the surface to the view's new dimensions.
                applyVideoSize();
        }
        
        @Override
        protected void onSizeChanged (int w, int h, int oldw, int oldh)
        {
                super.onSizeChanged(w, h, oldw, oldh);
                applyVideoSize();       
        }
        
        /**
         * sets the listener you want to provide to be notified of mute/unmute events.
         * You should call this method right after constructing class.
         * @param listener
         */
        public void setMuteListener (MuteListener listener)
        {
                // Set this before the video prepares so the first ringer-based mute or unmute is
                // reported.
                muteListener = listener;
        }
        
        @Override
        public void setOnPreparedListener (final MediaPlayer.OnPreparedListener listener)
        {
                // mediaPlayer is set only through this wrapper, so mute and unmute reach the
                // player only after the video has prepared with a listener installed here. The
                // caller's listener runs before the volume is applied, so volume it sets on the
                // player may be replaced.
                preparedListener = new MediaPlayer.OnPreparedListener()
                {
                        @Override
                        public void onPrepared (final MediaPlayer player)
                        {
                                if (listener != null)
                                        listener.onPrepared(player);
                                
                                setMediaPlayer(player);
                                
                                /* causes screan size to be calculated based on counting layouts properly done */
                                VolumeVideoView.this.post(new Runnable() {
                                        @Override
                                        public void run ()
                                        {
                                                if (player != null)
                                                {
                                                        try
                                                        {
                                                                // This is posted so it runs after the pending layout
                                                                // pass, when the view has its real size.
                                                                int vw = player.getVideoWidth();
                                                                int vh = player.getVideoHeight();
                                                                
                                                                fitToAspect(vw, vh);
                                                        }
                                                        catch (Throwable t) {}
                                                }
                                        }
                                });
                        }
                };
                
                super.setOnPreparedListener(preparedListener);
        }
}
