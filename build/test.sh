#!/usr/bin/env bash
# Builds and runs every test (Robolectric on SDK 35 needs a JDK of version 21 or later).
set -euo pipefail
cd "$(dirname "$0")/.."
source build/jdk.sh
exec mvn -B test "$@"
