/*
 * Renders an animated text layer, either by drawing each character's vector shapes from the
 * composition or by drawing characters with a platform typeface, as drawable.useTextGlyphs()
 * decides each frame. The constructor creates the text animation and, only where the layer's text
 * properties supply them, fill colour, stroke colour, stroke width and tracking animations,
 * registering each so value changes reach this layer. drawLayer resolves the font, sets up the
 * shared fill and stroke paints from those animations or the document's defaults, then hands off
 * to the glyph or typeface path. Both paths shift the canvas one character at a time.
 * addValueCallback lets callers override the optional animations.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.airbnb.lottie.model.animatable.AnimatableTextProperties;

import animation2.AnimatedValue;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.TextDelegate;

import com.airbnb.lottie.animation.content.ContentGroup;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.DocumentData;

import com.airbnb.lottie.model.content.ShapeGroup;

import utils.ScaleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Layer that draws text, either from the composition's glyph shapes or with a typeface.
 */
public class TextLayer extends BaseLayer {

  /**
   * Supplies the glyph-or-typeface choice, typefaces and the optional text delegate.
   */
  private final LottieDrawable drawable;
  private final LottieComposition composition;

  // Reused on every frame to avoid allocations.
  private final char[] charBuffer = new char[1];
  private final RectF bounds = new RectF();
  /**
   * Scratch matrix rebuilt from the parent matrix for every glyph contour.
   */
  private final Matrix matrix = new Matrix();
  /**
   * Shared by both drawing paths; colour and alpha are reset in drawLayer each frame, typeface and
   * size in drawTextDocument.
   */
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {{
    setStyle(Paint.Style.FILL);
  }};
  private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG) {{
    setStyle(Paint.Style.STROKE);
  }};

  /**
   * Its DocumentData carries the text, font name, size, colours, tracking and baseline shift.
   */
  private final TextKeyframeAnimation textAnimation;
  /**
   * These four stay null when the text properties lack that value, and drawLayer then falls back
   * to the document's own values.
   */
  private BaseKeyframeAnimation<Integer, Integer> fillColorAnimation;
  private BaseKeyframeAnimation<Integer, Integer> strokeColorAnimation;
  private BaseKeyframeAnimation<Float, Float> strokeWidthAnimation;
  private BaseKeyframeAnimation<Float, Float> trackingAnimation;

  /**
   * Entries are only added, so each character's shapes are turned into ContentGroups once and
   * reused on later frames.
   */
  private final Map<FontCharacter, List<ContentGroup>> pathCache
      = new HashMap<>();

  TextLayer(LottieDrawable drawable, LayerModel layerModel) {
    super(drawable, layerModel);
    this.drawable = drawable;
    composition = layerModel.getComposition();
    textAnimation = layerModel.getText().createAnimation();
    // Registering this layer as listener makes it react when the animated text changes.
    textAnimation.addUpdateListener(this);
    addAnimation(textAnimation);
    AnimatableTextProperties textProperties = layerModel.getTextProperties();
    // Text properties may be absent or only partly set, so each optional animation is checked on
    // its own.
    if (textProperties != null && textProperties.color != null) {
      fillColorAnimation = textProperties.color.createAnimation();
      fillColorAnimation.addUpdateListener(this);
      addAnimation(fillColorAnimation);
    }
    if (textProperties != null && textProperties.stroke != null) {
      strokeColorAnimation = textProperties.stroke.createAnimation();
      strokeColorAnimation.addUpdateListener(this);
      addAnimation(strokeColorAnimation);
    }
    if (textProperties != null && textProperties.strokeWidth != null) {
      strokeWidthAnimation = textProperties.strokeWidth.createAnimation();
      strokeWidthAnimation.addUpdateListener(this);
      addAnimation(strokeWidthAnimation);
    }
    if (textProperties != null && textProperties.tracking != null) {
      trackingAnimation = textProperties.tracking.createAnimation();
      trackingAnimation.addUpdateListener(this);
      addAnimation(trackingAnimation);
    }
  }

  @Override void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // Paired with restore on both exits so the per-character translations do not leak into later
    // drawing.
    canvas.save();

    // In typeface mode the canvas takes the parent matrix; in glyph mode the canvas is left alone
    // and drawCharacter applies the parent matrix to each path instead.
    if (!drawable.useTextGlyphs()) {
      canvas.setMatrix(parentMatrix);
    }

    DocumentData documentData = textAnimation.getValue();

    Font font = composition.getFonts().get(documentData.fontName);
    if (font == null) {
      // No matching font; nothing to draw.
      canvas.restore();
      return;
    }

    if (fillColorAnimation != null) {
      fillPaint.setColor(fillColorAnimation.getValue());
    } else {
      fillPaint.setColor(documentData.color);
    }
    if (strokeColorAnimation != null) {
      strokePaint.setColor(strokeColorAnimation.getValue());
    } else {
      strokePaint.setColor(documentData.strokeColor);
    }

    // Opacity is 0..100, paint alpha is 0..255.
    int alpha = transform.getOpacity().getValue() * 255 / 100;
    fillPaint.setAlpha(alpha);
    strokePaint.setAlpha(alpha);

    if (strokeWidthAnimation != null) {
      strokePaint.setStrokeWidth(strokeWidthAnimation.getValue());
    } else {
      // A document stroke width is scaled by display density and by the parent's scale, e.g. 2 × 2
      // × 1.5 = 6 px; an animated width is used unscaled.
      float scale = ScaleUtils.getScale(parentMatrix);
      strokePaint.setStrokeWidth(documentData.strokeWidth * ScaleUtils.dpScale() * scale);
    }

    if (drawable.useTextGlyphs()) {
      drawTextGlyphs(documentData, parentMatrix, font, canvas);
    } else {
      drawTextDocument(documentData, font, parentMatrix, canvas);
    }
    canvas.restore();
  }

  private void drawTextGlyphs(DocumentData documentData, Matrix parentMatrix, Font font,
      Canvas canvas) {
    // Shapes are scaled by size over 100, so size 50 gives 0.5.
    float fontScale = (float) documentData.size / 100f;

    float parentScale = ScaleUtils.getScale(parentMatrix);
    String text = documentData.text;
    for (int i = 0; i < text.length(); i++) {
      // Characters are keyed by char, family and style; one missing from the composition is
      // skipped and does not advance the canvas.
      int characterKey = FontCharacter.hashFor(text.charAt(i), font.getFamily(), font.getStyle());
      FontCharacter character = composition.getCharacters().get(characterKey);
      if (character == null) {
        continue;
      }
      drawCharacter(character, parentMatrix, fontScale, documentData, canvas);
      // Advance is width × fontScale × density × parent scale, e.g. 60 × 0.5 × 2 × 1 = 60 px.
      float tx = (float) character.getWidth() * fontScale * ScaleUtils.dpScale() * parentScale;
      // Document tracking is divided by 10 and any animated tracking added; the sum is then scaled
      // by the parent scale.
      float tracking = documentData.tracking / 10f;
      if (trackingAnimation != null) {
        tracking += trackingAnimation.getValue();
      }
      // Translations accumulate across the loop, so each character is drawn at the origin of an
      // already shifted canvas.
      canvas.translate(tx + (tracking * parentScale), 0);
    }
  }

  private void drawTextDocument(DocumentData documentData, Font font, Matrix parentMatrix,
      Canvas canvas) {
    float parentScale = ScaleUtils.getScale(parentMatrix);
    Typeface typeface = drawable.getTypeface(font.getFamily(), font.getStyle());
    // Without a typeface nothing is drawn; drawLayer still restores the canvas.
    if (typeface == null) {
      return;
    }
    String text = documentData.text;
    TextDelegate textDelegate = drawable.getTextDelegate();
    if (textDelegate != null) {
      text = textDelegate.getTextInternal(text);
    }
    fillPaint.setTypeface(typeface);
    // Text size is the document size times density, and the stroke paint copies typeface and size
    // so outline and fill line up.
    fillPaint.setTextSize((float) (documentData.size * ScaleUtils.dpScale()));
    strokePaint.setTypeface(fillPaint.getTypeface());
    strokePaint.setTextSize(fillPaint.getTextSize());

    for (int i = 0; i < text.length(); i++) {
      char character = text.charAt(i);
      drawChar(character, documentData, canvas);
      charBuffer[0] = character;
      // Advance is measured with the fill paint one character at a time through the shared buffer.
      float charWidth = fillPaint.measureText(charBuffer, 0, 1);
      float tracking = documentData.tracking / 10f;
      if (trackingAnimation != null) {
        tracking += trackingAnimation.getValue();
      }
      canvas.translate(charWidth + (tracking * parentScale), 0);
    }
  }

  private void drawCharacter(FontCharacter character, Matrix parentMatrix, float fontScale,
      DocumentData documentData, Canvas canvas) {
    List<ContentGroup> contentGroups = getContours(character);
    for (int i = 0; i < contentGroups.size(); i++) {
      Path path = contentGroups.get(i).getPath();
      path.computeBounds(bounds, false);

      // Because of the pre-calls, the path is scaled first, then baseline-shifted, then put
      // through the parent matrix; the shift is negated because canvas y grows downward.
      matrix.set(parentMatrix);
      matrix.preTranslate(0, (float) -documentData.baselineShift * ScaleUtils.dpScale());
      matrix.preScale(fontScale, fontScale);
      path.transform(matrix);

      // Whichever paint is drawn second ends up on top.
      if (documentData.strokeOverFill) {
        drawGlyph(path, fillPaint, canvas);
        drawGlyph(path, strokePaint, canvas);
      } else {
        drawGlyph(path, strokePaint, canvas);
        drawGlyph(path, fillPaint, canvas);
      }
    }
  }

  private void drawGlyph(Path glyph, Paint paint, Canvas canvas) {
    if (paint.getColor() == Color.TRANSPARENT) {
      return;
    }
    // On Android a zero stroke width draws a hairline, so zero-width strokes are skipped instead
    // of drawn.
    if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) {
      return;
    }
    canvas.drawPath(glyph, paint);
  }

  private void drawChar(char character, DocumentData documentData, Canvas canvas) {
    // Paint glyphs
    charBuffer[0] = character;
    if (documentData.strokeOverFill) {
      drawChars(charBuffer, fillPaint, canvas);
      drawChars(charBuffer, strokePaint, canvas);
    } else {
      drawChars(charBuffer, strokePaint, canvas);
      drawChars(charBuffer, fillPaint, canvas);
    }
  }

  private void drawChars(char[] character, Paint paint, Canvas canvas) {
    if (paint.getColor() == Color.TRANSPARENT) {
      return;
    }
    if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) {
      return;
    }
    // Drawn at the translated origin; for drawText y = 0 is the baseline.
    canvas.drawText(character, 0, 1, 0, 0, paint);
  }

  private List<ContentGroup> getContours(FontCharacter character) {
    if (pathCache.containsKey(character)) {
      return pathCache.get(character);
    }

    List<ShapeGroup> shapes = character.getShapes();
    int size = shapes.size();
    List<ContentGroup> paths = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      ShapeGroup sg = shapes.get(i);
      // Each ContentGroup is built from the shape group with this layer and the drawable.
      paths.add(new ContentGroup(drawable, this, sg));
    }
    pathCache.put(character, paths);
    return paths;
  }

  @Override
  public <T> void addValueCallback(T property, AnimatedValue<T> callback) {
    // The base class handles properties common to all layers first; a text property applies here
    // only if its animation exists and has no effect otherwise.
    super.addValueCallback(property, callback);
    if (property == LottieProperty.COLOR && fillColorAnimation != null) {
      // The unchecked cast relies on the caller pairing each property with a callback of the
      // matching value type.
      fillColorAnimation.setValueCallback((AnimatedValue<Integer>) callback);
    } else if (property == LottieProperty.STROKE_COLOR && strokeColorAnimation != null) {
      strokeColorAnimation.setValueCallback((AnimatedValue<Integer>) callback);
    } else if (property == LottieProperty.STROKE_WIDTH && strokeWidthAnimation != null) {
      strokeWidthAnimation.setValueCallback((AnimatedValue<Float>) callback);
    } else if (property == LottieProperty.TEXT_TRACKING && trackingAnimation != null) {
      trackingAnimation.setValueCallback((AnimatedValue<Float>) callback);
    }
  }
}
