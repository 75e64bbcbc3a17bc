package publicsuffix;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.ArrayDeque;

/**
 * Parser for textual PublicSuffix data.
 */
public abstract class PublicSuffixParser {
  /**
   * Joins with an empty separator, so the stacked parts run straight together into one key.
   */
  public static final Joiner joiner = Joiner.on("");

  /**
   * Parses a rule.
   *
   * @param stack A stack holding the reversed parts of the domain parsed so far
   * @param rule Rule data received
   * @param start Starting position of the rule in {@code rule}
   * @param builder Builder where the mapped rules are to be stored
   * @return The number of characters consumed
   */
  public static int parseRule(ArrayDeque<CharSequence> stack, String rule, int start,
      ImmutableMap.Builder<String, PublicSuffixType> builder) {
    int i = start;
    int last = rule.length();

    // Stays 0 if the text ends before any terminator, and then no entry is stored.
    char type = 0;

    while (i < last) {
      type = rule.charAt(i);
      if ((type == '&') || (type == '?') || (type == '!') ||
          (type == ':') || (type == ',')) {
        break;
      }
      i++;
    }

    // Push the next part onto the stack, reversed
    stack.push(new StringBuilder(rule.subSequence(start, i)).reverse());

    // Only '!', '?', ':' and ',' store an entry; '&' just opens a node for children.
    found:
    if ((type == '!') || (type == '?') || (type == ':') || (type == ',')) {
      // The stack iterates newest first, so with rule text "moc" and then ".elpmaxe", the key is
      // "example.com".
      String s = joiner.join(stack);
      if (s.length() > 0) {
        for (PublicSuffixType key : PublicSuffixType.values()) {
          if ((key.innerNodeCode == type) || (key.leafNodeCode == type)) {
            // Match found
            builder.put(s, key);
            break found;
          }
        }
        // A terminator that matches no PublicSuffixType code aborts the whole build.
        throw new IllegalArgumentException("No enum corresponding to given code: " + type);
      }
    }
    // Steps past the terminator. When type is 0, this leaves i one past the end of the text.
    i++;

    // if this is a leaf, we are done
    if (!(type == '?' || type == ',')) {
      // Do all children

      while (i < last) {
        i += parseRule(stack,rule,i,builder);
        // A '?' or ',' after a child closes this node's child list and is consumed here.
        if (rule.charAt(i) == '?' || rule.charAt(i) == ',') {
          i++;
          break;
        }
      }
    }

    // Remove this part
    stack.pop();

    // The count includes every terminator consumed, so the caller resumes right after this node.
    return i-start;
  }

  /**
   * Converts received domain data to a set of rules.
   *
   * @param text Domain data received
   * @return A set of rules
   * @throws NullPointerException   if {@code text} is {@code null}
   */
  public static ImmutableMap<String, PublicSuffixType> buildRules(CharSequence... text) {
    String rules = joiner.join(text);
    // Parse the top-level rules one after another, each with a fresh stack
    ImmutableMap.Builder<String, PublicSuffixType> builder = ImmutableMap.builder();

    final int maxi = rules.length();
    int i = 0;
    while(i < maxi) {
      // Each top-level rule starts from an empty stack, so no parts carry over between rules.
      ArrayDeque<CharSequence> stack = Queues.newArrayDeque();
      i += parseRule(stack,rules,i,builder);
    }

    // Throws IllegalArgumentException if the same key was put twice.
    return builder.buildOrThrow();
  }
}
