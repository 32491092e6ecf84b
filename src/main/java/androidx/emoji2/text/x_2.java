package androidx.emoji2.text;

import java.util.List;

import app.ui.Vulnerability;

/**
 * Result of security.VulnerabilityAnalyzer.analyze: the vulnerabilities found, empty when none.
 */
public final class x_2 {

    public final List<Vulnerability> c;

    public x_2(List<Vulnerability> c) {
        this.c = c;
    }
}
