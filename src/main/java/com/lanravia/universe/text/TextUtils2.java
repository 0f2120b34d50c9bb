/*
 * Provides two static string helpers that hold nothing between calls. reverseStringSplit cuts a
 * string on a regular expression and rejoins its first two pieces in reverse order with the
 * delimiter between them. handleHtmlCharacters turns a fixed table of named HTML character
 * references into Unicode characters through a chain of literal String.replace calls, with &amp;
 * decoded after all the others.
 */
package com.lanravia.universe.text;

public class TextUtils2 {
    // Swaps the first two parts around the delimiter (a regex); any further parts are dropped.
    public static String reverseStringSplit(String source, String delimiter) {
        // String.split reads the delimiter as a regex and drops trailing empty pieces, so "a-"
        // gives just ["a"] and comes back as it was, while "-a" gives ["", "a"] and becomes "a-".
        String[] split = source.split(delimiter);
        // Fewer than two pieces means nothing was split off: "" splits to [""], and a delimiter
        // matching every character, such as ".", leaves no pieces at all; both cases return
        // source.
        if (split.length > 1) {
            // The delimiter string itself, not the text it matched, goes between the swapped
            // pieces; with "-", "left-right" becomes "right-left".
            return split[1] + delimiter + split[0];
        } else {
            return source;
        }
    }

    /**
     * Decodes a fixed list of named HTML entities by literal, case-sensitive search and replace,
     * one full pass over the string per entry. Unlisted names such as "&AMP;" and numeric
     * references other than "&#39;", such as "&#65;", stay as written. A null source throws
     * NullPointerException.
     */
    public static String handleHtmlCharacters(String source) {
        // &zwnj; gives the invisible U+200C. Every entry except the last turns its pattern into a
        // single character that appears in no pattern, so a decode never forms a new match for a
        // later entry, and reordering these entries leaves the result the same.
        source = source.replace("&zwnj;", "\u200C");
        source = source.replace("&quot;", "\"");
        source = source.replace("&apos;", "'");
        // Only this exact spelling matches; "&#039;" and "&#x27;" stay as written even though they
        // name the same apostrophe.
        source = source.replace("&#39;", "'");
        // These yield real angle brackets, so "&lt;b&gt;" becomes "<b>" and the result may hold
        // markup characters that the input only described.
        source = source.replace("&lt;", "<");
        source = source.replace("&gt;", ">");
        // U+00A0 is not an ASCII space: String.trim strips only characters up to U+0020 and
        // Character.isWhitespace returns false for it, so it survives both, and split(" ") does
        // not break on it.
        source = source.replace("&nbsp;", "\u00A0");
        // With &nbsp; above covering U+00A0, the entries from here down to &yuml; cover every code
        // point from U+00A1 to U+00FF in ascending order, plus a second spelling for five of those
        // values.
        source = source.replace("&iexcl;", "\u00A1");
        source = source.replace("&cent;", "\u00A2");
        source = source.replace("&pound;", "\u00A3");
        source = source.replace("&curren;", "\u00A4");
        source = source.replace("&yen;", "\u00A5");
        source = source.replace("&brvbar;", "\u00A6");
        source = source.replace("&sect;", "\u00A7");
        source = source.replace("&uml;", "\u00A8");
        source = source.replace("&copy;", "\u00A9");
        source = source.replace("&ordf;", "\u00AA");
        source = source.replace("&laquo;", "\u00AB");
        source = source.replace("&not;", "\u00AC");
        // U+00AD is a soft hyphen, usually drawn only where a line breaks, so decoded text can
        // hold a character that is invisible yet counts in length().
        source = source.replace("&shy;", "\u00AD");
        source = source.replace("&reg;", "\u00AE");
        source = source.replace("&macr;", "\u00AF");
        source = source.replace("&deg;", "\u00B0");
        source = source.replace("&plusmn;", "\u00B1");
        source = source.replace("&sup2;", "\u00B2");
        // This name writes its digit with a non-ASCII digit character, so it and "&sup2;" above
        // are separate patterns that both decode to U+00B2; the entries for ³, ¼, ½ and ¾ are
        // paired the same way.
        source = source.replace("&sup۲;", "\u00B2");
        source = source.replace("&sup3;", "\u00B3");
        source = source.replace("&sup۳;", "\u00B3");
        source = source.replace("&acute;", "\u00B4");
        source = source.replace("&micro;", "\u00B5");
        source = source.replace("&para;", "\u00B6");
        source = source.replace("&middot;", "\u00B7");
        source = source.replace("&cedil;", "\u00B8");
        source = source.replace("&sup1;", "\u00B9");
        source = source.replace("&ordm;", "\u00BA");
        source = source.replace("&raquo;", "\u00BB");
        source = source.replace("&frac14;", "\u00BC");
        source = source.replace("&frac۱۴;", "\u00BC");
        source = source.replace("&frac12;", "\u00BD");
        source = source.replace("&frac۱۲;", "\u00BD");
        source = source.replace("&frac34;", "\u00BE");
        source = source.replace("&frac۳۴;", "\u00BE");
        source = source.replace("&iquest;", "\u00BF");
        source = source.replace("&Agrave;", "\u00C0");
        source = source.replace("&Aacute;", "\u00C1");
        source = source.replace("&Acirc;", "\u00C2");
        source = source.replace("&Atilde;", "\u00C3");
        source = source.replace("&Auml;", "\u00C4");
        source = source.replace("&Aring;", "\u00C5");
        source = source.replace("&AElig;", "\u00C6");
        source = source.replace("&Ccedil;", "\u00C7");
        source = source.replace("&Egrave;", "\u00C8");
        source = source.replace("&Eacute;", "\u00C9");
        source = source.replace("&Ecirc;", "\u00CA");
        source = source.replace("&Euml;", "\u00CB");
        source = source.replace("&Igrave;", "\u00CC");
        source = source.replace("&Iacute;", "\u00CD");
        source = source.replace("&Icirc;", "\u00CE");
        source = source.replace("&Iuml;", "\u00CF");
        source = source.replace("&ETH;", "\u00D0");
        source = source.replace("&Ntilde;", "\u00D1");
        source = source.replace("&Ograve;", "\u00D2");
        source = source.replace("&Oacute;", "\u00D3");
        source = source.replace("&Ocirc;", "\u00D4");
        source = source.replace("&Otilde;", "\u00D5");
        source = source.replace("&Ouml;", "\u00D6");
        source = source.replace("&times;", "\u00D7");
        source = source.replace("&Oslash;", "\u00D8");
        source = source.replace("&Ugrave;", "\u00D9");
        source = source.replace("&Uacute;", "\u00DA");
        source = source.replace("&Ucirc;", "\u00DB");
        source = source.replace("&Uuml;", "\u00DC");
        source = source.replace("&Yacute;", "\u00DD");
        source = source.replace("&THORN;", "\u00DE");
        source = source.replace("&szlig;", "\u00DF");
        source = source.replace("&agrave;", "\u00E0");
        source = source.replace("&aacute;", "\u00E1");
        source = source.replace("&acirc;", "\u00E2");
        source = source.replace("&atilde;", "\u00E3");
        source = source.replace("&auml;", "\u00E4");
        source = source.replace("&aring;", "\u00E5");
        source = source.replace("&aelig;", "\u00E6");
        source = source.replace("&ccedil;", "\u00E7");
        source = source.replace("&egrave;", "\u00E8");
        source = source.replace("&eacute;", "\u00E9");
        source = source.replace("&ecirc;", "\u00EA");
        source = source.replace("&euml;", "\u00EB");
        source = source.replace("&igrave;", "\u00EC");
        source = source.replace("&iacute;", "\u00ED");
        source = source.replace("&icirc;", "\u00EE");
        source = source.replace("&iuml;", "\u00EF");
        source = source.replace("&eth;", "\u00F0");
        source = source.replace("&ntilde;", "\u00F1");
        source = source.replace("&ograve;", "\u00F2");
        source = source.replace("&oacute;", "\u00F3");
        source = source.replace("&ocirc;", "\u00F4");
        source = source.replace("&otilde;", "\u00F5");
        source = source.replace("&ouml;", "\u00F6");
        source = source.replace("&divide;", "\u00F7");
        source = source.replace("&oslash;", "\u00F8");
        source = source.replace("&ugrave;", "\u00F9");
        source = source.replace("&uacute;", "\u00FA");
        source = source.replace("&ucirc;", "\u00FB");
        source = source.replace("&uuml;", "\u00FC");
        source = source.replace("&yacute;", "\u00FD");
        source = source.replace("&thorn;", "\u00FE");
        source = source.replace("&yuml;", "\u00FF");
        // From here the results lie above U+00FF, outside ISO-8859-1, so writing the decoded text
        // out in that single-byte charset loses them, while an encoding such as UTF-8 keeps them.
        source = source.replace("&OElig;", "\u0152");
        source = source.replace("&oelig;", "\u0153");
        source = source.replace("&Scaron;", "\u0160");
        source = source.replace("&scaron;", "\u0161");
        source = source.replace("&Yuml;", "\u0178");
        source = source.replace("&fnof;", "\u0192");
        // These give the spacing modifier letters U+02C6 and U+02DC, not ASCII "^" and "~", so a
        // search for those ASCII characters misses them.
        source = source.replace("&circ;", "\u02C6");
        source = source.replace("&tilde;", "\u02DC");
        // Case matters: &Alpha; and &alpha; are separate entries giving U+0391 and U+03B1.
        source = source.replace("&Alpha;", "\u0391");
        source = source.replace("&Beta;", "\u0392");
        source = source.replace("&Gamma;", "\u0393");
        source = source.replace("&Delta;", "\u0394");
        source = source.replace("&Epsilon;", "\u0395");
        source = source.replace("&Zeta;", "\u0396");
        source = source.replace("&Eta;", "\u0397");
        source = source.replace("&Theta;", "\u0398");
        source = source.replace("&Iota;", "\u0399");
        source = source.replace("&Kappa;", "\u039A");
        source = source.replace("&Lambda;", "\u039B");
        source = source.replace("&Mu;", "\u039C");
        source = source.replace("&Nu;", "\u039D");
        source = source.replace("&Xi;", "\u039E");
        source = source.replace("&Omicron;", "\u039F");
        source = source.replace("&Pi;", "\u03A0");
        source = source.replace("&Rho;", "\u03A1");
        // No entry gives U+03A2, which Unicode leaves unassigned, so the capital list skips from
        // &Rho; at U+03A1 to &Sigma; at U+03A3.
        source = source.replace("&Sigma;", "\u03A3");
        source = source.replace("&Tau;", "\u03A4");
        source = source.replace("&Upsilon;", "\u03A5");
        source = source.replace("&Phi;", "\u03A6");
        source = source.replace("&Chi;", "\u03A7");
        source = source.replace("&Psi;", "\u03A8");
        source = source.replace("&Omega;", "\u03A9");
        source = source.replace("&alpha;", "\u03B1");
        source = source.replace("&beta;", "\u03B2");
        source = source.replace("&gamma;", "\u03B3");
        source = source.replace("&delta;", "\u03B4");
        source = source.replace("&epsilon;", "\u03B5");
        source = source.replace("&zeta;", "\u03B6");
        source = source.replace("&eta;", "\u03B7");
        source = source.replace("&theta;", "\u03B8");
        source = source.replace("&iota;", "\u03B9");
        source = source.replace("&kappa;", "\u03BA");
        source = source.replace("&lambda;", "\u03BB");
        source = source.replace("&mu;", "\u03BC");
        source = source.replace("&nu;", "\u03BD");
        source = source.replace("&xi;", "\u03BE");
        source = source.replace("&omicron;", "\u03BF");
        source = source.replace("&pi;", "\u03C0");
        source = source.replace("&rho;", "\u03C1");
        // Every pattern ends with ";", so no entity name can match inside another; "&sigma;"
        // cannot hit "&sigmaf;", and this pair could be swapped. Only &amp; must stay last.
        source = source.replace("&sigmaf;", "\u03C2");
        source = source.replace("&sigma;", "\u03C3");
        source = source.replace("&tau;", "\u03C4");
        source = source.replace("&upsilon;", "\u03C5");
        source = source.replace("&phi;", "\u03C6");
        source = source.replace("&chi;", "\u03C7");
        source = source.replace("&psi;", "\u03C8");
        source = source.replace("&omega;", "\u03C9");
        // These symbol forms are code points apart from &theta; and &pi; above: "&thetasym;" gives
        // U+03D1, not the U+03B8 that "&theta;" gives, so the two decoded texts compare unequal.
        source = source.replace("&thetasym;", "\u03D1");
        source = source.replace("&upsih;", "\u03D2");
        source = source.replace("&piv;", "\u03D6");
        // U+2002, U+2003 and U+2009 are Unicode spaces that String.trim keeps, though
        // Character.isWhitespace returns true for each.
        source = source.replace("&ensp;", "\u2002");
        source = source.replace("&emsp;", "\u2003");
        source = source.replace("&thinsp;", "\u2009");
        source = source.replace("&zwnj;", "\u200C");
        source = source.replace("&zwj;", "\u200D");
        // &lrm; and &rlm; give the direction marks U+200E and U+200F, which print nothing yet
        // steer how bidirectional text is laid out, and each counts as one char.
        source = source.replace("&lrm;", "\u200E");
        source = source.replace("&rlm;", "\u200F");
        // Dashes come out as U+2013 and U+2014, and &minus; below as U+2212, so a search of the
        // decoded text for ASCII "-" finds none of them.
        source = source.replace("&ndash;", "\u2013");
        source = source.replace("&mdash;", "\u2014");
        // Curly quotes stay typographic, in the U+2018 to U+201E range; only &quot;, &apos; and
        // &#39; near the top yield ASCII quote characters.
        source = source.replace("&lsquo;", "\u2018");
        source = source.replace("&rsquo;", "\u2019");
        source = source.replace("&sbquo;", "\u201A");
        source = source.replace("&ldquo;", "\u201C");
        source = source.replace("&rdquo;", "\u201D");
        source = source.replace("&bdquo;", "\u201E");
        source = source.replace("&dagger;", "\u2020");
        source = source.replace("&Dagger;", "\u2021");
        source = source.replace("&bull;", "\u2022");
        // U+2026 is one character, so "a&hellip;" becomes a two-char string, not "a...".
        source = source.replace("&hellip;", "\u2026");
        source = source.replace("&permil;", "\u2030");
        source = source.replace("&prime;", "\u2032");
        source = source.replace("&Prime;", "\u2033");
        source = source.replace("&lsaquo;", "\u2039");
        source = source.replace("&rsaquo;", "\u203A");
        source = source.replace("&oline;", "\u203E");
        source = source.replace("&frasl;", "\u2044");
        source = source.replace("&euro;", "\u20AC");
        source = source.replace("&image;", "\u2111");
        source = source.replace("&weierp;", "\u2118");
        source = source.replace("&real;", "\u211C");
        source = source.replace("&trade;", "\u2122");
        source = source.replace("&alefsym;", "\u2135");
        source = source.replace("&larr;", "\u2190");
        source = source.replace("&uarr;", "\u2191");
        source = source.replace("&rarr;", "\u2192");
        source = source.replace("&darr;", "\u2193");
        source = source.replace("&harr;", "\u2194");
        source = source.replace("&crarr;", "\u21B5");
        // Double arrows differ from the single ones above only in the case of one letter, "&larr;"
        // giving U+2190 and "&lArr;" U+21D0, which the case-sensitive search keeps apart.
        source = source.replace("&lArr;", "\u21D0");
        source = source.replace("&uArr;", "\u21D1");
        source = source.replace("&rArr;", "\u21D2");
        source = source.replace("&dArr;", "\u21D3");
        source = source.replace("&hArr;", "\u21D4");
        source = source.replace("&forall;", "\u2200");
        source = source.replace("&part;", "\u2202");
        source = source.replace("&exist;", "\u2203");
        source = source.replace("&empty;", "\u2205");
        source = source.replace("&nabla;", "\u2207");
        source = source.replace("&isin;", "\u2208");
        source = source.replace("&notin;", "\u2209");
        source = source.replace("&ni;", "\u220B");
        source = source.replace("&prod;", "\u220F");
        source = source.replace("&sum;", "\u2211");
        source = source.replace("&minus;", "\u2212");
        source = source.replace("&lowast;", "\u2217");
        source = source.replace("&radic;", "\u221A");
        source = source.replace("&prop;", "\u221D");
        source = source.replace("&infin;", "\u221E");
        source = source.replace("&ang;", "\u2220");
        source = source.replace("&and;", "\u2227");
        source = source.replace("&or;", "\u2228");
        source = source.replace("&cap;", "\u2229");
        source = source.replace("&cup;", "\u222A");
        source = source.replace("&int;", "\u222B");
        source = source.replace("&there4;", "\u2234");
        source = source.replace("&sim;", "\u223C");
        source = source.replace("&cong;", "\u2245");
        source = source.replace("&asymp;", "\u2248");
        // The shortest patterns, such as "&ne;", "&le;" and "&ge;", have four characters and every
        // result has one, so each match shortens the text by at least three: "a&le;b" becomes
        // "a≤b".
        source = source.replace("&ne;", "\u2260");
        source = source.replace("&equiv;", "\u2261");
        source = source.replace("&le;", "\u2264");
        source = source.replace("&ge;", "\u2265");
        source = source.replace("&sub;", "\u2282");
        source = source.replace("&sup;", "\u2283");
        source = source.replace("&nsub;", "\u2284");
        source = source.replace("&sube;", "\u2286");
        source = source.replace("&supe;", "\u2287");
        source = source.replace("&oplus;", "\u2295");
        source = source.replace("&otimes;", "\u2297");
        source = source.replace("&perp;", "\u22A5");
        source = source.replace("&sdot;", "\u22C5");
        source = source.replace("&lceil;", "\u2308");
        source = source.replace("&rceil;", "\u2309");
        source = source.replace("&lfloor;", "\u230A");
        source = source.replace("&rfloor;", "\u230B");
        // U+2329 and U+232A carry canonical decompositions to U+3008 and U+3009, so Unicode
        // normalization of the decoded text turns them into those characters.
        source = source.replace("&lang;", "\u2329");
        source = source.replace("&rang;", "\u232A");
        source = source.replace("&loz;", "\u25CA");
        // A name without its closing semicolon never matches any entry here, so "&hearts" or "&lt"
        // stays as written.
        source = source.replace("&spades;", "\u2660");
        source = source.replace("&clubs;", "\u2663");
        source = source.replace("&hearts;", "\u2665");
        source = source.replace("&diams;", "\u2666");
        // Runs last, so no entry decodes the text this line produces: "&amp;lt;" ends as "&lt;"
        // and "&amp;quot;" as "&quot;". Moving this line earlier decodes such text twice.
        source = source.replace("&amp;", "&");
        // Text holding no listed name comes back with the same characters, and "" returns "".
        return source;
    }
}
