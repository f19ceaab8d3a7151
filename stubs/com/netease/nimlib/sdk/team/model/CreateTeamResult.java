/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.team.model;

import java.util.ArrayList;

/** The outcome of creating a team: the team (null on failure) and the accounts the server listed with it. */
public class CreateTeamResult {
    private final Team team;
    private final ArrayList<String> accounts;

    public CreateTeamResult(Team team, ArrayList<String> accounts) {
        this.team = team;
        this.accounts = accounts;
    }

    public Team getTeam() {
        return team;
    }

    public ArrayList<String> getAccounts() {
        return accounts;
    }
}
