#!/usr/bin/env bash
# Starts the backend stand-in (stubs/backend) on 127.0.0.1:8080; -Dbackend.port=... and
# -Dbackend.seed=... change the port and the seed file.
set -euo pipefail
cd "$(dirname "$0")/.."
source build/jdk.sh
exec mvn -B -q test-compile exec:java -Dexec.mainClass=backend.BackendServer -Dexec.classpathScope=test "$@"
