/*
 * Keeps one game's score, error, hint and success counts, unlocks achievements as successes build
 * up, and submits the final score to the leaderboard. reset starts the game clock. onNewLevel must
 * be called when each level starts, because the reward in onLevelSuccess depends on time elapsed
 * since that mark.
 */
package ru.telrevik.findcat.ui.activity.ctrl.game;

import butterknife.ButterKnife;

import ru.telrevik.findcat.providers.Account;
import ru.telrevik.findcat.providers.Achievements;
import ru.telrevik.findcat.providers.Leaderboard;
import ru.telrevik.findcat.ui.activity.ActivityGame;

public class CtrlScore {

	private ActivityGame activity;

	private Achievements storage;
	private Leaderboard leaderboard;

	private int score;
	private int errors;
	private int helps;
	private int success;
	private long timeStart;
	private long timeFlag;

	public CtrlScore(ActivityGame activity) {
		this.activity = activity;
		ButterKnife.bind(this, activity);
		storage = new Achievements(activity);
		leaderboard = new Leaderboard(activity);
		reset();
	}

	public void reset() {
		score = 0;
		errors = 0;
		helps = 0;
		success = 0;
		timeStart = System.currentTimeMillis();
		timeFlag = timeStart;
	}

	public void onUsedHelp() {
		helps += 1;
	}

	public void onLevelSuccess() {
		// +score
		long t = System.currentTimeMillis();
		// Elapsed seconds. For example, a find after 2.5 s gives dt = 2.5 and earns 60 points, and
		// anything at 7 s or later earns 10.
		float dt = (t - timeFlag) * 0.001f;
		if (dt < 1) {
			score += 100;
		} else if (dt < 2) {
			score += 80;
		} else if (dt < 3) {
			score += 60;
		} else if (dt < 4) {
			score += 50;
		} else if (dt < 5) {
			score += 40;
		} else if (dt < 6) {
			score += 30;
		} else if (dt < 7) {
			score += 20;
		} else {
			score += 10;
		}

		success = success + 1;
		// From the eleventh success onward, this achievement call repeats on every success.
		if (success > 10) {
			storage.compleleAchievement("CgkIrd_LsaYCEAIQAQ");
		}
		// These tiers need a game with no hints and no failures so far, and each one is checked
		// only at its exact success count.
		if (helps == 0 && errors == 0) {
			if (success == 20) {
				storage.compleleAchievement("CgkIrd_LsaYCEAIQBA");
			} else if (success == 50) {
				storage.compleleAchievement("CgkIrd_LsaYCEAIQBQ");
			} else if (success == 100) {
				storage.compleleAchievement("CgkIrd_LsaYCEAIQBg");
				// 100 successes within 100 seconds of reset, which averages one per second.
				if (t-timeStart <= 100 * 1000) {
					storage.compleleAchievement("CgkIrd_LsaYCEAIQBw");
				}
			} else if (success == 200) {
				storage.compleleAchievement("CgkIrd_LsaYCEAIQCA");
				if (t-timeStart <= 200 * 1000) {
					storage.compleleAchievement("CgkIrd_LsaYCEAIQCQ");
				}
			} else if (success == 500) {
				storage.compleleAchievement("CgkIrd_LsaYCEAIQCg");
			}
		}
	}

	public void onLevelFailed() {
		errors += 1;
		// A failure can push the score below zero.
		score -= 50;
	}

	public void onNewLevel() {
		timeFlag = System.currentTimeMillis();
	}

	public void onFinishGame() {
		// Only positive scores from signed-in accounts are submitted.
		if (Account.getInstance().isAuth() && score > 0) {
			leaderboard.setScore(score);
		}
	}

}
