package app.util;

import java.util.ArrayList;

import app.tags.TagSource;

/**
 * Holds a source together with a list of tags, starting with the given tag.
 */
public final class TagList {
  public final ArrayList entries;
  public final TagSource source;

  /**
   * The list always starts with exactly one element, the given tag, even when it is null.
   */
  public TagList(TagSource source, String tag) {
    this.entries = new ArrayList();
    this.source = source;
    entries.add(tag);
  }
}
