#!/usr/bin/env bash
# Builds the plug-in and starts the stand-in server (stubs/) in server/ with it in plugins/, reading console lines
# from standard input. On the first start, the version check is pointed at server/feed.rss on this machine.
set -e
cd "$(dirname "$0")"
mvn -B -q -f stubs/pom.xml install
mvn -B -q package -DskipTests
mkdir -p server/plugins/TimeWeatherControl
cp target/TimeWeatherControl.jar server/plugins/
config=server/plugins/TimeWeatherControl/config.yml
[ -f "$config" ] || echo "VersionCheckURL: file:feed.rss" > "$config"
cd server
exec java -jar ../stubs/target/bukkit-stand-in.jar
