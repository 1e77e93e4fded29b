#!/usr/bin/env bash
# Starts the app's launcher activity under Robolectric against the backend (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
source build/jdk.sh
exec mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
