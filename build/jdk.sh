# Sourced by the build scripts: points JAVA_HOME at a JDK of version 21 or later.
for jdk in "${JAVA_HOME:-}" /usr/lib/jvm/*; do
    if [ -x "$jdk/bin/java" ] && "$jdk/bin/java" -version 2>&1 | grep -qE 'version "(2[1-9]|[3-9][0-9])'; then
        export JAVA_HOME=$jdk
        return 0
    fi
done
echo "no JDK 21 or later under /usr/lib/jvm" >&2
return 1
