/*
 * Four constants with no fields; ordinals run 0 to 3 in declaration order.
 */
package com.calrivik.games.hub.ui.screens;

public enum GameSort {
  LAST_PLAYED,
  MOST_PLAYED,
  NAME,
  COMPLETION
}
