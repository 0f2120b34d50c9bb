package app.color;

public class RunningMean {
    private float sum;
    private int count;

    public void add(float value) {
        sum += value;
        ++count;
        if (count == Integer.MAX_VALUE) {
            // NOTE Value of count is so large that further additions would
            //      overflow it. Halve sum and count.
            sum /= 2.0f;
            count /= 2;
        }
    }

    public float getMean() {
        // An empty mean is reported as 0 instead of NaN from 0/0.
        if (count == 0) return 0.0f;
        return sum / count;
    }
}
