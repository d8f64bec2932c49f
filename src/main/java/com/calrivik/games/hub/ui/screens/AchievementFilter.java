/*
 * Three constants, ALL, LOCKED and UNLOCKED, with no fields or methods.
 */
package com.calrivik.games.hub.ui.screens;

public enum AchievementFilter {
  ALL,
  LOCKED,
  UNLOCKED
}
