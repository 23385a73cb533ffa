#!/usr/bin/env bash
# Installs MariaDB from Debian's packages when it is missing, starts it on this machine and makes
# the database, user and password of the shipped config.yml.
set -euo pipefail
sudo=$([ "$(id -u)" = 0 ] || echo sudo)
if ! command -v mariadbd >/dev/null; then
	$sudo apt-get update -q
	$sudo env DEBIAN_FRONTEND=noninteractive apt-get install -yq mariadb-server
fi
if ! $sudo mariadb-admin ping >/dev/null 2>&1; then
	$sudo service mariadb start
fi
$sudo mariadb -e "CREATE DATABASE IF NOT EXISTS search;
	CREATE USER IF NOT EXISTS 'search'@'localhost' IDENTIFIED BY 'search';
	GRANT ALL ON search.* TO 'search'@'localhost';"
