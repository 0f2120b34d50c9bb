package chooselang

/**
 * One row of the language chooser: the language code, its name in its own language, its flag
 * drawable and whether it is the chosen one. Only isSelected changes after creation.
 */
data class LangItem(
    val langCode: String,
    val nativeName: String,
    val image: Int,
    var isSelected: Boolean
)
