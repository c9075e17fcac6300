#!/usr/bin/env bash
# Starts the app the only way there is without a device or emulator: Robolectric creates MyApplication and the
# manifest's launcher activity (native graphics), prints the screen's visible texts and saves a PNG of its window.
# Usage: ./run-app.sh [out.png]   (default ./shot.png)
set -euo pipefail
cd "$(dirname "$0")"
out=$(realpath -m "${1:-shot.png}")
mvn -q -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false -Dshot="$out"
echo "saved $out"
