package com.obsatro.telematics.commonsui.template;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;

/**
 * Helper class for formatting a template (or non-template) string when the placeholders in the template have to be filled
 * in using a Map containing key-value pairs. Format:
 *
 * <pre>
 * String formattedValue = TemplateFormatter.of(&quot;Hello, {me}!&quot;).bind(&quot;me&quot;, &quot;World&quot;).format();
 * </pre>
 *
 * Placeholders in the template are in the form {key}, where key can be bound to any value.
 *
 */
public final class TemplateFormatter {

    private final String template;
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    private TemplateFormatter(String template) {
        this.template = template;
    }

    /**
     * Creates a formatter object that can be used to create a formatted String.
     *
     * @param template
     *            the template String.
     *
     * @return the formatter helper object.
     */
    public static TemplateFormatter of(String template) {
        return new TemplateFormatter(template);
    }

    /**
     * Binds a key to a value which will be substituted in the template String for every occurrence of the identifier.
     *
     * @param identifier
     *            the String identifier.
     * @param value
     *            the value to bind to the identifier.
     *
     * @return this object.
     */
    public final TemplateFormatter bind(String identifier, Object value) {
        // The identifier is wrapped in escaped braces so the key is a regular expression matching
        // "{identifier}" literally; regex characters inside the identifier itself are not escaped.
        // Binding the same identifier again replaces the earlier value but keeps its original
        // position.
        values.put("\\{" + identifier + "\\}", value);
        return this;
    }

    /**
     * Formats the template with the identifier-value map.
     *
     * @return the formatted string.
     */
    public final String format() {
        String result = template;

        // An empty map leaves the template unchanged.
        for (Entry<String, Object> entry : values.entrySet()) {
            // The value is inserted literally, so '$' and '\' in it are not treated as group references.
            result = result.replaceAll(entry.getKey(), Matcher.quoteReplacement(entry.getValue().toString()));
        }

        return result;
    }
}
