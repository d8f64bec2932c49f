/*
 * Subclass of GamesHubProvider with an empty body, so it inherits all behavior unchanged.
 */
package com.calrivik.games.hub.provider;

public final class GamesHubLegacyProvider extends GamesHubProvider {
}
