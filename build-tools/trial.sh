#!/usr/bin/env bash
# Trial compile of (nearly) the whole tree: every left-out file comes in except repeats and files
# marked "can't compile" / "not served" / "library kinds of". left-out.txt is restored afterwards. Kotlin errors land in
# trial-errors.txt as "path:line:col message" (paths under src/main/java or stubs).
# Java errors only show once Kotlin compiles. Usage: bash build-tools/trial.sh   (from a worktree root)
set -u
cp left-out.txt /tmp/leftout.$$
grep -E "repeat of|can.t compile|not served|library kinds of" /tmp/leftout.$$ > left-out.txt
mvn -B -q -o -DskipTests compile > target-trial.log 2>&1
cp /tmp/leftout.$$ left-out.txt
grep -E '^\[ERROR\] (file:|/)' target-trial.log | sed -E 's#^\[ERROR\] (file://)?[^ ]*/target/src-app/#\1#; s#^file://##' | sort -u > trial-errors.txt
echo "$(wc -l < trial-errors.txt) error lines in trial-errors.txt (full log: target-trial.log)"
