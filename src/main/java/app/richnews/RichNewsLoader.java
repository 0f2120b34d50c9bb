package app.richnews;

/**
 * Starts loading the news article at the given url; the outcome is reported through the
 * implementation's callback, not returned.
 */
public interface RichNewsLoader {
	void load(String url);
}
