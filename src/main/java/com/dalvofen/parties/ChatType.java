/*
 * The three chat channels a player can choose; Party keeps one per player name.
 */
package com.dalvofen.parties;

public enum ChatType {

	DISABLED, PARTY, ENABLED;
}
