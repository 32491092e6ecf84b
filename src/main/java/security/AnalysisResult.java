/*
 * Wraps the analyzer's vulnerability list. The reference is stored as passed, so later changes the
 * caller makes show through.
 */
package security;

import java.util.List;

import app.ui.Vulnerability;

/**
 * Result of security.VulnerabilityAnalyzer.analyze: the vulnerabilities found, empty when none.
 */
public final class AnalysisResult {

    public final List<Vulnerability> vulnerabilities;

    public AnalysisResult(List<Vulnerability> vulnerabilities) {
        this.vulnerabilities = vulnerabilities;
    }
}
