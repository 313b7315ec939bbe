package ru.telrevik.findcat.models;

/**
 * Three difficulty modes, declared in the order EASY, MEDIUM, HARD.
 */
public enum GameMode {
    EASY,
    MEDIUM,
    HARD
}
