package app.bitmappool;

import android.graphics.Bitmap;

/**
 * One kind of bitmap to pre-fill: its size and config, and a weight that sets its share of the
 * free memory against the other kinds (BitmapPreFiller.allocate). Two types are equal when all
 * four values match, so equal types share one count.
 */
public final class PreFillType {
    private final int width;
    private final int height;
    private final Bitmap.Config config;
    private final int weight;

    PreFillType(int width, int height, Bitmap.Config config, int weight) {
        if (config == null) {
            throw new NullPointerException("Config must not be null");
        }
        this.width = width;
        this.height = height;
        this.config = config;
        this.weight = weight;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    Bitmap.Config getConfig() {
        return config;
    }

    int getWeight() {
        return weight;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PreFillType) {
            PreFillType other = (PreFillType) o;
            return height == other.height && width == other.width && weight == other.weight
                    && config == other.config;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        result = 31 * result + config.hashCode();
        result = 31 * result + weight;
        return result;
    }

    @Override
    public String toString() {
        return "PreFillSize{width=" + width + ", height=" + height + ", config=" + config
                + ", weight=" + weight + '}';
    }

    /**
     * Width and height are fixed at construction; config starts unset (BitmapPreFiller.preFill
     * then picks one from its decode format) and weight starts at 1.
     */
    public static class Builder {
        private final int width;
        private final int height;
        private Bitmap.Config config;
        private int weight = 1;

        /** A square of the given side. */
        public Builder(int size) {
            this(size, size);
        }

        public Builder(int width, int height) {
            if (width <= 0) {
                throw new IllegalArgumentException("Width must be > 0");
            }
            if (height <= 0) {
                throw new IllegalArgumentException("Height must be > 0");
            }
            this.width = width;
            this.height = height;
        }

        public Builder setConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        Bitmap.Config getConfig() {
            return config;
        }

        public Builder setWeight(int weight) {
            if (weight <= 0) {
                throw new IllegalArgumentException("Weight must be > 0");
            }
            this.weight = weight;
            return this;
        }

        PreFillType build() {
            return new PreFillType(width, height, config, weight);
        }
    }
}
